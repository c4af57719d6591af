/*
 * Holds the views of the language screen exactly as passed in, with no lookup or null check of its
 * own.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of layout/fragment_language (the language list with its buttons). */
public final class FragmentLanguageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton applyLanguage;
    public final MaterialButton doneBtn;
    public final Guideline guideline7;
    public final FrameLayout nativeAdmobContainer;
    public final RecyclerView recyclerview;
    public final MaterialButton skipBtn;
    public final TextView textView5;

    /**
     * applyLanguage, doneBtn and skipBtn are all MaterialButton, so argument order alone decides
     * which button lands in which field. Swapping two would still compile and wire the wrong
     * button.
     */
    public FragmentLanguageBinding(ConstraintLayout root, MaterialButton applyLanguage, MaterialButton doneBtn, Guideline guideline7,
            FrameLayout nativeAdmobContainer, RecyclerView recyclerview, MaterialButton skipBtn, TextView textView5) {
        this.root = root;
        this.applyLanguage = applyLanguage;
        this.doneBtn = doneBtn;
        this.guideline7 = guideline7;
        this.nativeAdmobContainer = nativeAdmobContainer;
        this.recyclerview = recyclerview;
        this.skipBtn = skipBtn;
        this.textView5 = textView5;
    }

    /**
     * Returns the ConstraintLayout passed first, typed more narrowly than the View that
     * ViewBinding declares.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
