/*
 * Holds the views of one saved-file row so code that fills a row can set them without repeated
 * lookups: the card root, the date, name and size texts, and two shaped image views. The
 * constructor only stores the references it is given, and getRoot returns the card that a list
 * holder is built on.
 */
package app.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of layout/gallery_item_layout (one saved-file row). */
public final class GalleryItemBinding implements ViewBinding {
    public final MaterialCardView root;
    public final TextView fileDate;
    public final TextView fileName;
    public final TextView fileSize;
    public final ShapeableImageView iconView;
    public final ShapeableImageView moreIcon;

    public GalleryItemBinding(MaterialCardView root, TextView fileDate, TextView fileName, TextView fileSize,
            ShapeableImageView iconView, ShapeableImageView moreIcon) {
        this.root = root;
        this.fileDate = fileDate;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.iconView = iconView;
        this.moreIcon = moreIcon;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
