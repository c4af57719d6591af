/*
 * Function0 that asks the held activity to report it is fully drawn, then returns null.
 */
package androidx.activity;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0 {
    public final ComponentActivity s;

    public e_2(ComponentActivity componentActivity) {
        this.s = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        this.s.reportFullyDrawn();
        return null;
    }
}
