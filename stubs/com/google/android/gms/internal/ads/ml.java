// Name kept from the first commit: the app's analytics event logger, which R8 moved into this package
// (ml.d(context, event)). It hands the event on to the Firebase Analytics stand-in.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ml {
    public static void d(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null);
    }
}
