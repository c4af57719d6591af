/*
 * Copies the touch position, progress and swipe edge of a platform back event into public final
 * fields, reading each value through the shared a_2 instance.
 */
package androidx.activity;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackEventCompat {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    /**
     * A null backEvent fails the Kotlin null check before any value is read.
     */
    public BackEventCompat(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        a_2 backEventHelper = a_2.a;
        float touchX = backEventHelper.d(backEvent);
        float touchY = backEventHelper.e(backEvent);
        float progress = backEventHelper.b(backEvent);
        int swipeEdge = backEventHelper.c(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    public String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + '}';
    }
}
