package app.flow;

/** Event that carries an [ErrorEvent]. */
public final class EventHolder implements Event {

    /**
     * Stored as given; the constructor does not reject null.
     */
    public final ErrorEvent event;

    public EventHolder(ErrorEvent event) {
        this.event = event;
    }

}
