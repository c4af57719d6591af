// Stand-in for Google Mobile Ads' NativeAd: plain text assets (headline, body, call to action, advertiser); no icon,
// price, store, rating or video. Part of the app calls the members under the names its build gave them: a() = destroy,
// b() = advertiser, c() = body, d() = call to action, e() = headline, f() = icon, g() = media content, h() = price,
// j() = star rating, k() = store; Image.b = the drawable.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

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

    public void a() {
        destroy();
    }

    public String b() {
        return getAdvertiser();
    }

    public String c() {
        return getBody();
    }

    public String d() {
        return getCallToAction();
    }

    public String e() {
        return getHeadline();
    }

    public Image f() {
        return getIcon();
    }

    public MediaContent g() {
        return getMediaContent();
    }

    public String h() {
        return getPrice();
    }

    public Double j() {
        return getStarRating();
    }

    public String k() {
        return getStore();
    }

    public static class Image {
        public Drawable b;

        public Drawable getDrawable() {
            return b;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
