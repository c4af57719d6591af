package ktx;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import navigation.NavController;

/** The fragment's findNavController(); hands on to NavHostFragment.findNavController. */
public final class AndroidExtensionsKt {
    private AndroidExtensionsKt() {
    }

    public static NavController findNavController(Fragment fragment) {
        return new NavController(NavHostFragment.findNavController(fragment));
    }
}
