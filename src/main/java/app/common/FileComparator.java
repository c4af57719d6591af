package app.common;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by name, the latest (greatest) name first. kind is the comparator's case number;
 * EventStore's report listing uses kind 1, the only one.
 */
public final class FileComparator implements Comparator<File> {
    /**
     * kind is stored but compare never reads it, so every instance orders the same way.
     */
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File file1, File file2) {
        // The arguments are swapped, so names sort descending: "b.log" comes before "a.log". The
        // comparison is by UTF-16 code unit, so lowercase names come before uppercase ones.
        return file2.getName().compareTo(file1.getName());
    }
}
