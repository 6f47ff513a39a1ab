/*
 * Empty Event implementation; WrappedEvent holds an instance of it as its field.
 */
package app.flow;

public final class ClosedEvent implements Event {
}
