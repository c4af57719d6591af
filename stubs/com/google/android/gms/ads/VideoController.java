// Stand-in for Google Mobile Ads' VideoController: the stand-in's ads carry no video. a() = hasVideoContent and
// b(...) = setVideoLifecycleCallbacks, as part of the app calls them.
package com.google.android.gms.ads;

public class VideoController {
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public boolean a() {
        return hasVideoContent();
    }

    public void b(VideoLifecycleCallbacks callbacks) {
        setVideoLifecycleCallbacks(callbacks);
    }

    public abstract static class VideoLifecycleCallbacks {
    }
}
