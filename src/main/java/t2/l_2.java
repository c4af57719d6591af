package t2;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/** androidx.navigation.NavController; each member hands on to it. */
public final class l_2 {
    private final NavController controller;

    public l_2(NavController controller) {
        this.controller = controller;
    }

    public a0_2 h() {
        return a0_2.of(controller.getCurrentDestination());
    }

    public void m(int resId) {
        controller.navigate(resId);
    }

    public void n(int resId, Bundle args) {
        controller.navigate(resId, args);
    }

    public boolean r() {
        return controller.popBackStack();
    }

    /** NavController.OnDestinationChangedListener: a() is its onDestinationChanged(). */
    public interface b_2 extends NavController.OnDestinationChangedListener {
        void a(l_2 controller, a0_2 destination, Bundle bundle);

        @Override
        default void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
            a(new l_2(controller), new a0_2(destination), arguments);
        }
    }
}
