package app.logging;

import app.files.FileStore;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** BufferedLogger's worker: writes a buffer's messages, one a line, to a file of the tag's session. */
public final class DiscountHelper {
    public final FileStore fileStore;

    public DiscountHelper(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    /** Replaces the file's content with the messages; the large buffer has its own file. */
    public void writeMessages(String tag, boolean large, List<String> messages) throws IOException {
        // Each tag's session has two files, and each write replaces only the one chosen here.
        String fileName = large ? "log-large" : "log";
        // The stream truncates any existing file. The writer is closed even when a write throws,
        // and the exception then propagates.
        try (Writer writer = new OutputStreamWriter(
                new FileOutputStream(fileStore.getSessionFile(tag, fileName)), StandardCharsets.UTF_8)) {
            for (String message : messages) {
                writer.write(message);
                // Every message ends with a newline, the last included. An empty list leaves an
                // empty file.
                writer.write('\n');
            }
        }
    }
}
