package app.flow

/** The collectors' name for [Event]. */
typealias FlowEvent = Event
