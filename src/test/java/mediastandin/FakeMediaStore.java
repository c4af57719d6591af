/*
 * Rows are identified by their position in the paths list. A query by path adds the path once and
 * returns its index as _ID, and delete and update turn the URI's id back into that index. A path
 * must therefore be queried before its content URI is used. Ids stay valid because entries are
 * never removed; a rename replaces its entry in place. install registers the provider under the
 * media authority.
 */
package mediastandin;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the device's MediaStore (authority "media"), which Robolectric does not have: rows are the files
 * asked for by path, deleting a row deletes its file, updating DISPLAY_NAME renames it, and the write/delete
 * requests answer with a pending intent that the test then answers itself.
 */
public final class FakeMediaStore extends ContentProvider {
    private final List<String> paths = new ArrayList<>();

    public static void install() {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns._ID});
        // Only the first selection argument is used, as a file path, and the selection text is
        // ignored; a missing file or null args gives an empty cursor.
        if (args != null && new File(args[0]).exists()) {
            if (!paths.contains(args[0])) {
                paths.add(args[0]);
            }
            // Example: the first path queried gets _ID 0, a second distinct path gets 1, and
            // querying the first again still gives 0.
            cursor.addRow(new Object[] {(long) paths.indexOf(args[0])});
        }
        return cursor;
    }

    private File file(Uri uri) {
        // A URI ending in /3 gives index 3; an id that query never issued throws
        // IndexOutOfBoundsException.
        return new File(paths.get((int) ContentUris.parseId(uri)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return file(uri).delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        File file = file(uri);
        File renamed = new File(file.getParentFile(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // The entry is replaced at the same index, so the same content URI points to the renamed
        // file afterwards.
        paths.set((int) ContentUris.parseId(uri), renamed.getAbsolutePath());
        return file.renameTo(renamed) ? 1 : 0;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        // Every method answers with an immutable PendingIntent under the key result, whose Intent
        // action is the method name.
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }
}
