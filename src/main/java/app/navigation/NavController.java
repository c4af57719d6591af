package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDestination;

/** androidx.navigation.NavController; each member hands on to it. */
public final class NavController {
    private final androidx.navigation.NavController controller;

    public NavController(androidx.navigation.NavController controller) {
        this.controller = controller;
    }

    public BackStackEntry getCurrentEntry() {
        return BackStackEntry.of(controller.getCurrentDestination());
    }

    public NavDestination getCurrentDestination() {
        return controller.getCurrentDestination();
    }

    public void navigate(int resId, Bundle args) {
        controller.navigate(resId, args);
    }
}
