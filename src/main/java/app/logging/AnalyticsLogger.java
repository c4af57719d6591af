// The app's analytics event logger: AnalyticsLogger.logEvent(context, event) hands the event on to Firebase
// Analytics.
package app.logging;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsLogger {
    public static void logEvent(Context context, String event) {
        // A null parameter bundle logs the event with no parameters.
        FirebaseAnalytics.getInstance(context).logEvent(event, null);
    }
}
