// Stand-in for Google Mobile Ads' NativeAd: plain text assets (headline, body, call to action, advertiser); no icon,
// price, store, rating or video.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/**
 * Unlike the SDK's abstract NativeAd, obtained through an AdLoader, this one is built directly
 * from a unit id, and destroy() releases nothing.
 */
public class NativeAd {
    private final String adUnitId;
    private final MediaContent mediaContent = new MediaContent();

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Stand-in ad";
    }

    public String getBody() {
        return "Native ad " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return "Stand-in advertiser";
    }

    public Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void destroy() {
    }

    public static class Image {
        private Drawable drawable;

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
