/*
 * Pairs a sample card's MaterialCardView root with the image view that shows its thumbnail. The
 * constructor stores both, and getRoot returns the card.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of layout/trending_item_layout (one sample video card). */
public final class TrendingItemLayoutBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ImageView thumbViewer;

    public TrendingItemLayoutBinding(MaterialCardView root, ImageView thumbViewer) {
        this.root = root;
        this.thumbViewer = thumbViewer;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
