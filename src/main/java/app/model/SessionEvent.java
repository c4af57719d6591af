package app.model;

/** One event of a session as EventStore persists it: the text that EventSerializer writes for it. */
public final class SessionEvent {
    /**
     * Held as given. EventSerializer writes it unchanged.
     */
    public final String text;

    public SessionEvent(String text) {
        this.text = text;
    }
}
