/*
 * Loads an image and, when the bitmap arrives, puts it into the feature image slot of a
 * RemoteViews, then builds the held notification builder and posts it under the held id. The
 * RemoteViews, manager, id and builder are all fixed at construction, so each instance serves one
 * notification. Posting happens only in onResourceReady, so nothing is shown if the load never
 * completes.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.ads.MyFirebaseMessagingService;

import target.LoadTarget;

/**
 * FeatureLoadTarget is an image load target that sets the feature image of a notification
 * and then posts the notification.
 */
public final class FeatureLoadTarget extends LoadTarget<Bitmap> {
    public final MyFirebaseMessagingService service;
    public final RemoteViews views;
    public final NotificationManager manager;
    public final int notificationId;
    public final NotificationCompat.Builder builder;

    public FeatureLoadTarget(MyFirebaseMessagingService service, RemoteViews remoteViews, NotificationManager notificationManager, int id, NotificationCompat.Builder builder) {
        this.service = service;
        views = remoteViews;
        manager = notificationManager;
        notificationId = id;
        this.builder = builder;
    }

    /**
     * Called when the resource is ready.
     *
     * @param resource The loaded bitmap.
     */
    @Override
    public void onResourceReady(Object resource) {
        // The cast throws ClassCastException if the loader delivers anything other than a Bitmap.
        Bitmap bitmap = (Bitmap) resource;
        Log.d(service.tag, "onResourceReady: feature");
        // This runs before build and notify, so the image is in place when the notification is
        // posted, provided the builder uses these same RemoteViews.
        views.setImageViewBitmap(R.id.iv_feature, bitmap);
        Notification notification = builder.build();
        // Posting again with the same id replaces an earlier notification with that id instead of
        // adding a new one.
        manager.notify(notificationId, notification);
    }

    /**
     * Nothing is released here, so the RemoteViews keep the last bitmap that was set.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
