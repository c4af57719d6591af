/*
 * Persists session events as UTF-8 text files and trims each session's unmarked event files to a
 * limit from settings. persistEvent encodes an event to a string and names the file from a shared
 * atomic counter. It writes the file into the session directory, then lists that directory's
 * unmarked event files, sorts them by counter prefix and deletes the oldest beyond the limit. The
 * static readFile, writeFile and deleteFiles helpers do whole-file I/O, and listEventFiles gathers
 * report files from three directories in a fixed order.
 */
package app.events;

import android.util.Log;

import app.common.FileComparator;
import app.files.FileStore;
import app.model.SessionEvent;
import app.serialization.EventSerializer;
import app.settings.SettingsController;
import app.settings.SettingsProvider;
import app.text.StringConcat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventStore {

    /**
     * Length of "event" plus the ten-digit zero-padded counter; EventNameComparator compares only
     * this many name characters.
     */
    public static final int NAME_PREFIX_LENGTH = 15;
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    public final FileStore fileStore;
    public final SettingsProvider settingsProvider;
    /**
     * Starts at zero for each EventStore instance, so file numbers restart when a new store is
     * made; getAndIncrement keeps numbers distinct across threads.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public static final EventSerializer serializer = new EventSerializer();

    public static final FileComparator fileSorter = new FileComparator(1);

    public static final EventNameFilter eventFilter = new EventNameFilter();

    /**
     * The provider is stored under its SettingsProvider type, and persistEvent casts it back to
     * SettingsController, so it must stay that class.
     */
    public EventStore(FileStore fileStore, SettingsController settingsProvider) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Reads the whole file into memory in 8 KiB chunks and decodes it as UTF-8; the stream is
     * closed even if a read throws.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        FileInputStream fis = new FileInputStream(file);
        int count = -1;
        try {
            while ((count = fis.read(buffer)) > 0) {
                baos.write(buffer, 0, count);
            }
            return new String(baos.toByteArray(), UTF8_CHARSET);
        } finally {
            fis.close();
        }
    }

    /**
     * FileOutputStream truncates the file, so its old content is replaced by data encoded as
     * UTF-8; closing in finally also flushes the writer.
     */
    public static void writeFile(File file, String data) throws IOException {
        final OutputStreamWriter fw =
                new OutputStreamWriter(new FileOutputStream(file), UTF8_CHARSET);
        try {
            fw.write(data);
        } finally {
            fw.close();
        }
    }

    /**
     * The result of delete is ignored, so a file that can't be removed stays without any signal.
     */
    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    /**
     * Regular and priority reports are merged and sorted together, then native reports are sorted
     * on their own and appended, so native files always come after the others.
     */
    public ArrayList<File> listEventFiles() {
        final ArrayList<File> files = new ArrayList<>();
        files.addAll(FileStore.fileList(fileStore.reportsDir.listFiles()));
        files.addAll(FileStore.fileList(fileStore.priorityReportsDir.listFiles()));
        Collections.sort(files, fileSorter);
        final List<File> nativeFiles = FileStore.fileList(fileStore.nativeReportsDir.listFiles());
        Collections.sort(nativeFiles, fileSorter);
        files.addAll(nativeFiles);
        return files;
    }

    public void persistEvent(SessionEvent event, String sessionId, boolean writeFinalizationMarker) {
        // Read at each call, so the trim below uses the limit current at this write.
        final int maxEventsToKeep = ((SettingsController) settingsProvider).getSettings().limits.maxEvents;

        StringWriter writer = new StringWriter();
        try {
            EventSerializer.ENCODER.encode(event, writer);
        } catch (IOException e) {
            // Ignored; whatever was written so far is persisted.
        }

        final String eventData = writer.toString();
        final int eventNumber = eventCounter.getAndIncrement();
        // For counter 42 with the marker this gives "event0000000042_", without it
        // "event0000000042".
        final String eventFileName =
                StringConcat.concat("event", String.format(Locale.US, "%010d", eventNumber),
                        writeFinalizationMarker ? "_" : "");
        final File eventFile = fileStore.getSessionFile(sessionId, eventFileName);
        try {
            // A write failure is only logged; the trim below still runs.
            writeFile(eventFile, eventData);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }

        // Trim the session's unmarked event files down to the limit, oldest first.
        final File sessionDir = new File(fileStore.sessionsDir, sessionId);
        sessionDir.mkdirs();
        final List<File> finishedEventFiles =
                FileStore.fileList(sessionDir.listFiles(new UnmarkedEventFilter()));
        // Sorting by counter prefix puts the oldest first, so the loop deletes those; files ending
        // in "_" are never counted or deleted here.
        Collections.sort(finishedEventFiles, new EventNameComparator());

        int numEvents = finishedEventFiles.size();
        for (File finishedEventFile : finishedEventFiles) {
            // With 12 unmarked files and a limit of 10, the first two are deleted and the loop
            // stops; a limit of zero or less deletes them all.
            if (numEvents <= maxEventsToKeep) {
                break;
            }
            FileStore.deleteFile(finishedEventFile);
            numEvents--;
        }
    }
}
