package app.ads;

import com.google.android.gms.ads.VideoController;

/**
 * Video lifecycle callbacks without any custom handling.
 */
public final class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
}
