// Stand-in for Google Mobile Ads' MediaContent of a native ad (no video).
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
