package app.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * GalleryPlayerFragment's navigation arguments: path from "filePath", isImage from "isImage" and
 * showSaveCancel from "fromCamera" (Save and Cancel show only for a capture from the camera).
 */
public final class GalleryMediaArgs implements NavArgs {
    public final String path;
    public final boolean isImage;
    public final boolean showSaveCancel;

    public GalleryMediaArgs(String path, boolean isImage, boolean showSaveCancel) {
        this.path = path;
        this.isImage = isImage;
        this.showSaveCancel = showSaveCancel;
    }

    public static GalleryMediaArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(GalleryMediaArgs.class.getClassLoader());
        // Only filePath is required, and its value can still be null if it was stored as null.
        if (!bundle.containsKey("filePath")) {
            throw new IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue");
        }
        // A missing isImage or fromCamera reads as false, so Save and Cancel stay hidden by
        // default.
        return new GalleryMediaArgs(bundle.getString("filePath"), bundle.getBoolean("isImage", false),
                bundle.getBoolean("fromCamera", false));
    }
}
