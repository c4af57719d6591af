/*
 * Pairs the trending screen's root with its list, both stored exactly as the caller passes them,
 * with no lookup of its own.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_trending (the sample video list). */
public final class FragmentTrendingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerview;

    public FragmentTrendingBinding(ConstraintLayout root, RecyclerView recyclerview) {
        this.root = root;
        this.recyclerview = recyclerview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
