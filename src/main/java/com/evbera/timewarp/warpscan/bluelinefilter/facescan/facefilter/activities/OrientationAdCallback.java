/*
 * Handles the same app-open ad events as the plain callback, but a dismiss or a failed show first
 * requests landscape orientation for the activity. In both cases it then clears the held ad and
 * its showing flag, calls the dismiss listener and asks the holder to load a new ad with the same
 * activity. Only a dismiss records the interstitial close time.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.InterstitialAdLoader;

public final class OrientationAdCallback extends FullScreenContentCallback {
    public final App.AppOpenAdManager adHolder;
    public final App.AdDismissListener dismissListener;
    public final Activity activity;
    public final App app;

    public OrientationAdCallback(Activity activity, App.AppOpenAdManager appOpenAdManager,
                          NoOpAdCallback dismissListener, App app) {
        this.activity = activity;
        this.app = app;
        this.adHolder = appOpenAdManager;
        this.dismissListener = dismissListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Landscape is requested first, before the holder is reset or the listener runs.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Log.d(app.logTag, "onAdDismissedFullScreenContent.");
        // Stores the dismiss time, on the since-boot clock, in InterstitialAdLoader's shared
        // static field.
        InterstitialAdLoader.lastInterstitialTime = SystemClock.elapsedRealtime();
        adHolder.setAppOpenAd(null);
        adHolder.setShowingAd(false);
        dismissListener.onDismiss();
        // loadAd runs last, after the listener, so the new request starts from an emptied holder.
        adHolder.loadAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Called when fullscreen content failed to show.
        adHolder.setAppOpenAd(null);
        adHolder.setShowingAd(false);
        Log.d(app.logTag, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        dismissListener.onDismiss();
        // A failed show also starts a fresh load, but it leaves the interstitial timestamp
        // untouched.
        adHolder.loadAd(activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The dialog may be unset, so it is dismissed only when present.
        if (app.adLoadingDialog != null)
            app.adLoadingDialog.dismiss();
        Log.d(app.logTag, "onAdShowedFullScreenContent.");
    }
}
