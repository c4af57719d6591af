package t2;

import androidx.navigation.NavDestination;

/** androidx.navigation.NavDestination: z and l() are its getId(). */
public final class a0_2 {
    private final NavDestination destination;
    public final int z;

    public a0_2(NavDestination destination) {
        this.destination = destination;
        this.z = destination.getId();
    }

    public static a0_2 of(NavDestination destination) {
        return destination == null ? null : new a0_2(destination);
    }

    public int l() {
        return destination.getId();
    }
}
