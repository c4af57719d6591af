package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.RemoteViews;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.ads.MyFirebaseMessagingService;

import target.LoadTarget;

/**
 * IconLoadTarget is an image load target that sets the icon image of a RemoteViews
 * when the bitmap is ready.
 */
public final class IconLoadTarget extends LoadTarget<Bitmap> {
    /**
     * The service supplies only the log tag used here.
     */
    public final MyFirebaseMessagingService service;
    public final RemoteViews views;

    public IconLoadTarget(MyFirebaseMessagingService service, RemoteViews remoteViews) {
        this.service = service;
        views = remoteViews;
    }

    /**
     * Called when the resource is ready.
     *
     * @param resource The loaded bitmap.
     */
    @Override
    public void onResourceReady(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        Log.d(service.tag, "onResourceReady: icon");
        // This only changes the RemoteViews; the icon appears only if a notification built from
        // these views is posted afterwards, because RemoteViews are sent when the notification is
        // posted.
        views.setImageViewBitmap(R.id.iv_icon, bitmap);
    }

    /**
     * No bitmap is held beyond the RemoteViews, so there is nothing to release.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
