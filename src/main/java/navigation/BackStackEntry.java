package navigation;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;

/** A back stack entry's destination: destinationId and id are its NavDestination.getId(). */
public final class BackStackEntry {
    public final int destinationId;
    public final int id;

    public BackStackEntry(NavDestination destination) {
        this.destinationId = destination.getId();
        this.id = destination.getId();
    }

    static BackStackEntry of(NavDestination destination) {
        return destination == null ? null : new BackStackEntry(destination);
    }

    static BackStackEntry of(NavBackStackEntry entry) {
        return entry == null ? null : new BackStackEntry(entry.getDestination());
    }
}
