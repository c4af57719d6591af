package app.listeners;

import androidx.core.splashscreen.SplashScreen;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.MainActivity;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the flag taken from MainActivity.keepOnScreen at construction.
 */
public final class ObservableFlagWrapper implements SplashScreen.KeepOnScreenCondition, FunctionAdapter {
    public final kotlin.jvm.functions.Function0 flag;

    public ObservableFlagWrapper() {

        this.flag = MainActivity.keepOnScreen;

    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return this.flag;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        return (Boolean) this.flag.invoke();
    }

    @Override
    public final boolean equals(final Object o) {
        // Equal to any object implementing both interfaces whose getFunctionDelegate() returns an equal flag,
        // matching hashCode on the flag.
        return (o instanceof SplashScreen.KeepOnScreenCondition) && (o instanceof FunctionAdapter) && Intrinsics.areEqual(this.flag, ((FunctionAdapter)o).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.flag.hashCode();
    }
}
