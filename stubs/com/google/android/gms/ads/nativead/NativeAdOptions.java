// Stand-in for Google Mobile Ads' NativeAdOptions.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/**
 * Exposes videoOptions as a public field instead of the SDK's getVideoOptions().
 */
public class NativeAdOptions {
    public final VideoOptions videoOptions;

    private NativeAdOptions(Builder builder) {
        this.videoOptions = builder.videoOptions;
    }

    public static class Builder {
        private VideoOptions videoOptions;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
