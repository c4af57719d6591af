package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import t2.a0_2;

/** androidx.navigation.NavController; each member hands on to it. */
public final class NavController {
    private final androidx.navigation.NavController controller;

    public NavController(androidx.navigation.NavController controller) {
        this.controller = controller;
    }

    public BackStackEntry getCurrentBackStackEntry() {
        return BackStackEntry.of(controller.getCurrentBackStackEntry());
    }

    public BackStackEntry getCurrentDestination() {
        return BackStackEntry.of(controller.getCurrentDestination());
    }

    public void navigate(int resId, Bundle args) {
        controller.navigate(resId, args);
    }

    public void navigateTo(NavDirections directions) {
        controller.navigate(directions);
    }

    public boolean navigateUp() {
        return controller.navigateUp();
    }

    public a0_2 h() {
        return a0_2.of(controller.getCurrentDestination());
    }

    public void n(int resId, Bundle args) {
        controller.navigate(resId, args);
    }

    public boolean clearBackStack() {
        return controller.popBackStack();
    }
}
