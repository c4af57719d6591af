/*
 * Singleton helper around android.window.BackEvent: b, c, d and e each null-check the event and
 * return its progress, swipe edge, touch X and touch Y, and a builds a new event from such values.
 */
package androidx.activity;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    public static final a_2 a = new a_2();

    public final float b(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int c(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float d(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float e(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }

    /**
     * The arguments go straight to the platform constructor in its order: touch X, touch Y,
     * progress, then swipe edge.
     */
    public final BackEvent a(float f, float f2, float f3, int i) {
        return new BackEvent(f, f2, f3, i);
    }
}
