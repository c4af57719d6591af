// Stand-in for Google Mobile Ads' MediaContent of a native ad (no video); d() = getVideoController, as part of the app
// calls it.
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }

    public VideoController d() {
        return getVideoController();
    }
}
