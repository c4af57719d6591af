package app.serialization;

import app.model.SessionEvent;

import java.io.IOException;
import java.io.Writer;

/** Writes a SessionEvent out as text (ENCODER), as EventStore persists it. */
public final class EventSerializer {
    /**
     * Writes the text alone, with no separator or newline, so any framing is up to the caller.
     */
    public static final Encoder ENCODER = (event, writer) -> writer.write(event.text);

    public interface Encoder {
        void encode(SessionEvent event, Writer writer) throws IOException;
    }
}
