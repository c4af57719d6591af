package androidx.fragment.app;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

/** The app's view binding of layout/fragment_player: t letsTryBtn, u nativeAdmobContainerr, v viewpager2. */
public final class m0_2 implements ViewBinding {
    public final ConstraintLayout s;
    public final MaterialButton t;
    public final FrameLayout u;
    public final ViewPager2 v;

    public m0_2(ConstraintLayout root, MaterialButton letsTryBtn, FrameLayout nativeAdmobContainerr, ViewPager2 viewpager2) {
        this.s = root;
        this.t = letsTryBtn;
        this.u = nativeAdmobContainerr;
        this.v = viewpager2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return s;
    }
}
