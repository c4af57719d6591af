package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class i_2 implements Runnable {
    public final ActivityResultContract.SynchronousResult t;
    public final int s;
    public final ActivityResultRegistry u;

    public i_2(ActivityResultRegistry resultRegistry, int i2, ActivityResultContract.SynchronousResult immediateResult) {
        this.u = resultRegistry;
        this.s = i2;
        this.t = immediateResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityResultRegistry registry = this.u;
        int i2 = this.s;
        Object result = this.t.getValue();
        // The registry's own dispatch: a request code with no registered key drops the result, a
        // key with no callback keeps it as pending, otherwise it is delivered once.
        registry.dispatchResult(i2, result);
    }
}
