package g;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import t2.l_2;

/** The fragment's navigation look-up; hands on to NavHostFragment.findNavController. */
public final class c_2 {
    private c_2() {
    }

    public static l_2 e(Fragment fragment) {
        return new l_2(NavHostFragment.findNavController(fragment));
    }
}
