/*
 * Accepts any file whose name starts with "event", marked or unmarked, in any directory.
 */
package app.events;

import java.io.File;
import java.io.FilenameFilter;

public final class EventNameFilter implements FilenameFilter {
    @Override
    public boolean accept(final File dir, final String filename) {
        return filename.startsWith("event");
    }

}
