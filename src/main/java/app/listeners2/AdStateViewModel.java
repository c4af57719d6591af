package app.listeners2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class AdStateViewModel implements NavArgs {

    public final boolean fromSplash;
    /** fromSplash as LanguageFragment reads it. */
    public final boolean enabled;
    /** fromSplash as SwitchingObserver reads it. */
    public final boolean adShown;

    public AdStateViewModel(boolean fromSplash) {
        this.fromSplash = fromSplash;
        this.enabled = fromSplash;
        this.adShown = fromSplash;
    }

    /**
     * The argument has no default. A bundle without "fromSplash" throws IllegalArgumentException
     * rather than assuming false.
     */
    public static final AdStateViewModel fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(AdStateViewModel.class.getClassLoader());
        if (!bundle.containsKey("fromSplash")) {
            throw new IllegalArgumentException("Required argument \"fromSplash\" is missing and does not have an android:defaultValue");
        } else {
            boolean fromSplash = bundle.getBoolean("fromSplash");
            return new AdStateViewModel(fromSplash);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AdStateViewModel)) return false;
        AdStateViewModel adStateViewModel = (AdStateViewModel) object;
        return this.fromSplash == adStateViewModel.fromSplash;
    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false, consistent with equals, which compares only
        // fromSplash.
        return this.fromSplash ? 1 : 0;
    }

    @Override
    public String toString() {
        return "LanguageFragmentArgs(fromSplash=" + fromSplash + ")";
    }
}
