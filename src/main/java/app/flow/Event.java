package app.flow;

/** An event that an [EventChannel] carries; it has no members of its own. */
public interface Event {
}
