/*
 * Runnable that reports a failed intent-sender launch to the result registry. It builds an intent
 * that carries the send exception under the intent-sender request action and dispatches it for the
 * stored request code.
 */
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;

public final class j_2 implements Runnable {
    public final IntentSender.SendIntentException t;
    public final int s;
    public final ActivityResultRegistry u;

    public j_2(ActivityResultRegistry resultRegistry, int i2, IntentSender.SendIntentException sendIntentException) {
        this.u = resultRegistry;
        this.s = i2;
        this.t = sendIntentException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Intent extra = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", this.t);
        // Result code 0 is Activity.RESULT_CANCELED, so a receiver sees a canceled result whose
        // intent carries the exception.
        this.u.dispatchResult(this.s, 0, extra);
    }
}
