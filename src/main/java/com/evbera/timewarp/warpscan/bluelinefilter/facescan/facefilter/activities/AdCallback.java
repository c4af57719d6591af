/*
 * Handles the show, dismiss and show-failure events of a full-screen app-open ad held by
 * App.AppOpenAdManager. On a dismiss or a failed show it clears the held ad and its showing flag
 * before calling the dismiss listener, so the holder is already reset when the listener runs. Only
 * a dismiss starts a new ad load and records the close time.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.InterstitialAdLoader;

public final class AdCallback extends FullScreenContentCallback {

    public final Activity activity;
    public final App.AppOpenAdManager adHolder;
    public final App.AdDismissListener dismissListener;
    public final App app;

    public AdCallback(Activity activity, App.AppOpenAdManager appOpenAdManager
            , NoOpAdCallback dismissListener, App app) {
        this.adHolder = appOpenAdManager;
        this.app = app;
        this.dismissListener = dismissListener;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {

        adHolder.setAppOpenAd(null);
        adHolder.setShowingAd(false);
        Log.d(app.logTag, "onAdDismissedFullScreenContent.");
        // The listener runs after the holder is reset and before the new load is requested.
        dismissListener.onDismiss();
        adHolder.loadAd(activity);
        // Writes the close time, on the since-boot clock, into the static field shared with
        // InterstitialAdLoader; the failure path below leaves that time unchanged.
        InterstitialAdLoader.lastInterstitialTime = SystemClock.elapsedRealtime();

    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        adHolder.setAppOpenAd(null);
        adHolder.setShowingAd(false);
        Log.d(app.logTag, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        dismissListener.onDismiss();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The loading dialog may not exist, so it is dismissed only when set, once the ad is on
        // screen.
        if (app.adLoadingDialog != null)
            app.adLoadingDialog.dismiss();
        Log.d(app.logTag, "onAdShowedFullScreenContent.");
    }
}
