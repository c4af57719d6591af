package app.logging;

import java.util.ArrayList;
import java.util.List;

/** Messages kept in order, up to capacity characters in all; a message that does not fit is refused. */
public final class MessageBuffer {
    public final int capacity;
    private final List<String> messages = new ArrayList<>();
    private int size;

    public MessageBuffer(int capacity) {
        this.capacity = capacity;
    }

    public synchronized boolean submit(String message) {
        // Size counts UTF-16 chars. A message longer than capacity is always refused, and an empty
        // message always fits.
        if (size + message.length() > capacity) {
            return false;
        }
        messages.add(message);
        size += message.length();
        return true;
    }

    public synchronized List<String> getMessages() {
        // Returns a copy, so callers cannot change the buffer's contents.
        return new ArrayList<>(messages);
    }
}
