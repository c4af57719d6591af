// Stand-in for Google Mobile Ads' AdSize: a width and height in dp, and the anchored adaptive banner size, worked out
// as the SDK does (the app's first build carried this computation inlined); INVALID is the invalid size.
package com.google.android.gms.ads

import android.content.Context
import android.content.res.Resources

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val INVALID = AdSize(0, 0)

        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity: Context, adWidth: Int): AdSize {
            val resources: Resources? =
                (if (activity.applicationContext != null) activity.applicationContext else activity).resources
            val displayMetrics = resources?.displayMetrics
            // -1 marks a screen height that could not be read, and the size branch below uses it.
            val screenHeight = if (resources != null && displayMetrics != null && resources.configuration != null) {
                Math.round(displayMetrics.heightPixels / displayMetrics.density)
            } else {
                -1
            }
            val adSize: AdSize
            if (screenHeight == -1) {
                adSize = AdSize.INVALID
            } else {
                // Anchored banner height, capped at 15% of the screen height and at least 50dp
                val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
                // Height scales with width in bands. A 360dp width falls into the last band: 360 /
                // 320 * 50 = 56.25, rounded to 56.
                val height = if (adWidth > 655) {
                    Math.round(adWidth / 728.0f * 90.0f)
                } else if (adWidth > 632) {
                    81
                } else if (adWidth > 526) {
                    Math.round(adWidth / 468.0f * 60.0f)
                } else if (adWidth > 432) {
                    68
                } else {
                    Math.round(adWidth / 320.0f * 50.0f)
                }
                // Height is clamped between 50 and maxHeight. 56 within [50, 90] stays 56, but the
                // 50 floor wins even when maxHeight is lower.
                adSize = AdSize(adWidth, Math.max(Math.min(height, maxHeight), 50))
            }
            return adSize
        }
    }
}
