/*
 * Orders event files by the first 15 name characters, the "event" prefix plus ten-digit counter,
 * ignoring any trailing marker.
 */
package app.events;

import java.io.File;
import java.util.Comparator;

public final class EventNameComparator implements Comparator<File> {
    @Override
    public int compare(File file1, File file2) {
        return file1.getName().substring(0, EventStore.NAME_PREFIX_LENGTH).compareTo(
                file2.getName().substring(0, EventStore.NAME_PREFIX_LENGTH));
    }
}
