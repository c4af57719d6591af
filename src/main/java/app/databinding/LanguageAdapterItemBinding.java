/*
 * Keeps the views of one language-list row together: the constraint-layout root, a shaped image, a
 * selection image and the language text. The constructor stores each reference unchanged, and
 * getRoot hands back the root layout that a list holder is created from.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/** View binding of layout/language_adapter_item: one row of the language list. */
public final class LanguageAdapterItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView countryIc;
    public final ImageView selectedLanguage;
    public final TextView txtLang;

    public LanguageAdapterItemBinding(ConstraintLayout root, ShapeableImageView countryIc, ImageView selectedLanguage, TextView txtLang) {
        this.root = root;
        this.countryIc = countryIc;
        this.selectedLanguage = selectedLanguage;
        this.txtLang = txtLang;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
