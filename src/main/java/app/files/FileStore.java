package app.files;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The folders under one root that EventStore and BufferedLogger keep their files in: one folder per
 * session under sessionsDir, and the regular, priority and native report folders.
 */
public final class FileStore {
    public final File sessionsDir;
    public final File reportsDir;
    public final File priorityReportsDir;
    public final File nativeReportsDir;

    /**
     * Only the paths are built here. No folder is created until getSessionFile runs, and only for
     * sessions.
     */
    public FileStore(File rootDir) {
        this.sessionsDir = new File(rootDir, "sessions");
        this.reportsDir = new File(rootDir, "reports");
        this.priorityReportsDir = new File(rootDir, "priority-reports");
        this.nativeReportsDir = new File(rootDir, "native-reports");
    }

    /** The file of that name in the session's folder; the folder is made if it is missing. */
    public File getSessionFile(String sessionId, String fileName) {
        File sessionDir = new File(sessionsDir, sessionId);
        // mkdirs also creates sessionsDir when it is missing. Its result is ignored, so a folder
        // that cannot be made only shows up when the file is opened.
        sessionDir.mkdirs();
        return new File(sessionDir, fileName);
    }

    /** A listing as a list that can be sorted; a missing folder (null listing) gives an empty one. */
    public static List<File> fileList(File[] files) {
        // The copy can be resized, which the Arrays.asList view cannot, so callers may add or
        // remove entries as well as sort.
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    public static boolean deleteFile(File file) {
        // Returns false instead of throwing when the file is absent or cannot be deleted.
        return file.delete();
    }
}
