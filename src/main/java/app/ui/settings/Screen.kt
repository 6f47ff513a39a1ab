package app.ui.settings

import app.pairing.ui.Destination

/**
 * The settings panel's screens. They are the pairing-side [Destination] values, which the
 * ScreenSwitchAction, SetHostAction and ResetHostPinAction write into the same screen state.
 */
typealias Screen = Destination
