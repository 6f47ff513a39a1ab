package app.flow;

/** Event that carries a [ClosedEvent]. */
public final class WrappedEvent implements Event {

    /**
     * Stored as given; the constructor does not reject null.
     */
    public final ClosedEvent event;

    public WrappedEvent(ClosedEvent event) {
        this.event = event;
    }

}
