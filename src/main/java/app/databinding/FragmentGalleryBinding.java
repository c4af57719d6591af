/*
 * Inflates fragment_gallery and collects its progress bar, list, swipe-to-refresh wrapper, empty
 * view and native ad container. Because the constructor is private, inflate is the way to build
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

/** View binding of layout/fragment_gallery (the saved-files list). */
public final class FragmentGalleryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerview;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View emptyView;
    public final FrameLayout nativeAdmobContainer;

    private FragmentGalleryBinding(ConstraintLayout root, ProgressBar progressBar, RecyclerView recyclerview,
            SwipeRefreshLayout swipeRefreshLayout, View emptyView, FrameLayout nativeAdmobContainer) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerview = recyclerview;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyView = emptyView;
        this.nativeAdmobContainer = nativeAdmobContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Always inflates with attachToRoot false and adds the root by hand afterwards, so a given
     * parent still supplies the root's layout params. parent must be non-null when attachToParent
     * is true.
     */
    public static FragmentGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Children are found with plain findViewById, so a missing id yields a null field. The
        // root must be a ConstraintLayout, or the cast throws.
        return new FragmentGalleryBinding((ConstraintLayout) root, root.findViewById(R.id.progressBar),
                root.findViewById(R.id.recyclerview), root.findViewById(R.id.swipeRefreshLayout),
                root.findViewById(R.id.emptyView), root.findViewById(R.id.nativeAdmobContainer));
    }
}
