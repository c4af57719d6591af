package app.navigation;

import androidx.navigation.NavDestination;

/** The current entry's destination: id is its NavDestination.getId(). */
public final class BackStackEntry {
    public final int id;

    public BackStackEntry(NavDestination destination) {
        this.id = destination.getId();
    }

    static BackStackEntry of(NavDestination destination) {
        return destination == null ? null : new BackStackEntry(destination);
    }
}
