package app.events;

import java.io.File;
import java.io.FilenameFilter;

// Accepts event files that don't carry the trailing "_" marker.

public final class UnmarkedEventFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        // Names also need the "event" prefix, so other files in the session directory are ignored.
        return name.startsWith("event") && !name.endsWith("_");
    }
}
