package androidx.activity;

import contracts.ResultContract;

public final class i_2 implements Runnable {
    public final ResultContract.ImmediateResult t;
    public final int s;
    public final ComponentActivity$a u;

    public i_2(ComponentActivity$a resultRegistry, int i2, ResultContract.ImmediateResult immediateResult) {
        this.u = resultRegistry;
        this.s = i2;
        this.t = immediateResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        androidx.activity.result.g_2 registry = this.u;
        int i2 = this.s;
        Object result = this.t.value;
        // A request code with no registered key drops the result.
        String str = (String) registry.a.get(i2);
        if (str == null) {
            return;
        }
        androidx.activity.result.g_2.a_2 entry = (androidx.activity.result.g_2.a_2) registry.e.get(str);
        // With no callback, the result is stored in f under the key instead of being delivered.
        if (entry == null || entry.a == null) {
            registry.g.remove(str);
            registry.f.put(str, result);
            return;
        }
        // Delivered only if the key was in d; removing it means the result is delivered once.
        if (registry.d.remove(str)) {
            entry.a.b(result);
        }
    }
}
