/*
 * Carries the language screen's one navigation argument: whether it was opened from the splash.
 * fromBundle reads it from an argument Bundle and rejects a Bundle without the key. equals,
 * hashCode and toString make two instances with the same flag interchangeable.
 */
package app.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageFragmentArgs implements NavArgs {

    public final boolean fromSplash;

    public LanguageFragmentArgs(boolean fromSplash) {
        this.fromSplash = fromSplash;
    }

    public static final LanguageFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(LanguageFragmentArgs.class.getClassLoader());
        // The key is required even though getBoolean could fall back to false, so a missing
        // argument throws instead of reading as a non-splash start.
        if (!bundle.containsKey("fromSplash")) {
            throw new IllegalArgumentException("Required argument \"fromSplash\" is missing and does not have an android:defaultValue");
        } else {
            boolean fromSplash = bundle.getBoolean("fromSplash");
            return new LanguageFragmentArgs(fromSplash);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof LanguageFragmentArgs)) return false;
        LanguageFragmentArgs languageFragmentArgs = (LanguageFragmentArgs) object;
        return this.fromSplash == languageFragmentArgs.fromSplash;
    }

    @Override
    public int hashCode() {
        return this.fromSplash ? 1 : 0;
    }

    @Override
    public String toString() {
        return "LanguageFragmentArgs(fromSplash=" + fromSplash + ")";
    }
}
