/*
 * Holds the player screen's root, try button, ad container and pager exactly as passed in; nothing
 * is looked up or checked.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

/** View binding of layout/fragment_player. */
public final class FragmentPlayerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton letsTryBtn;
    public final FrameLayout nativeAdmobContainerr;
    public final ViewPager2 viewpager2;

    /**
     * Each parameter has a distinct type, so a misplaced argument fails to compile; null values
     * are stored as given.
     */
    public FragmentPlayerBinding(ConstraintLayout root, MaterialButton letsTryBtn, FrameLayout nativeAdmobContainerr, ViewPager2 viewpager2) {
        this.root = root;
        this.letsTryBtn = letsTryBtn;
        this.nativeAdmobContainerr = nativeAdmobContainerr;
        this.viewpager2 = viewpager2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
