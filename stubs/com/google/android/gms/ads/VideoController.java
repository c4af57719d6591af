// Stand-in for Google Mobile Ads' VideoController: the stand-in's ads carry no video.
package com.google.android.gms.ads;

public class VideoController {
    public boolean hasVideoContent() {
        // Always false here; the SDK answers per loaded ad.
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
    }
}
