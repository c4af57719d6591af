// Stand-in for the app's analytics event logger (ml.d(context, event)), under the name its callers use.
// It hands the event on to the Firebase Analytics stand-in.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ml {
    public static void d(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null);
    }
}
