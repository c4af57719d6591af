/*
 * Carries the sample player's start page as a navigation argument. fromBundle requires the
 * pagerPosition key and reads it as an int. equals compares only that int and hashCode returns it
 * unchanged, so equal args always hash alike; position 3 hashes to 3.
 */
package app.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerFragmentArgs implements NavArgs {
    public final int pagerPosition;

    public PlayerFragmentArgs(int pagerPosition) {
        this.pagerPosition = pagerPosition;
    }

    public static final PlayerFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(PlayerFragmentArgs.class.getClassLoader());
        // A missing key throws rather than defaulting, because getInt would otherwise return 0 and
        // open the first page.
        if (!bundle.containsKey("pagerPosition")) {
            throw new IllegalArgumentException("Required argument \"pagerPosition\" is missing and does not have an android:defaultValue");
        } else {
            int pagerPosition = bundle.getInt("pagerPosition");
            return new PlayerFragmentArgs(pagerPosition);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PlayerFragmentArgs)) return false;
        PlayerFragmentArgs playerFragmentArgs = (PlayerFragmentArgs) object;
        return this.pagerPosition == playerFragmentArgs.pagerPosition;
    }

    @Override
    public int hashCode() {
        return this.pagerPosition;
    }

    @Override
    public String toString() {
        return "PlayerFragmentArgs(pagerPosition=" + pagerPosition + ")";
    }
}
