// Stand-in for Google Mobile Ads' banner AdView: a load succeeds for a non-empty unit id (a plain text banner
// appears) and fails for an empty one, after a short delay on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The request and ad size are ignored and nothing is fetched; the delayed result clears any child
 * views and adds a text banner, while the SDK requests a real ad with them.
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId = "";
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError("Invalid ad unit id"));
                }
                return;
            }
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Banner ad " + adUnitId);
            text.setGravity(Gravity.CENTER);
            text.setBackgroundColor(Color.rgb(255, 224, 130));
            text.setTextColor(Color.BLACK);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, 300);
    }
}
