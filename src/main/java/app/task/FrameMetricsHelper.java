/*
 * Reads one frame's unknown-delay metric, in nanoseconds, from Android FrameMetrics.
 */
package app.task;

import android.view.FrameMetrics;

public final class FrameMetricsHelper {
    public static long frameDuration(FrameMetrics data) {
        return data.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION);
    }
}
