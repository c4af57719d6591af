package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The app's view binding of layout/fragment_language: a the root,
 * b applyLanguage, c doneBtn, d guideline7, e nativeAdmobContainer, f recyclerview, g skipBtn, h textView5.
 */
public final class ob0 implements ViewBinding {
    public final ConstraintLayout a;
    public final MaterialButton b;
    public final MaterialButton c;
    public final Guideline d;
    public final FrameLayout e;
    public final RecyclerView f;
    public final MaterialButton g;
    public final TextView h;

    public ob0(ConstraintLayout root, MaterialButton applyLanguage, MaterialButton doneBtn, Guideline guideline7,
               FrameLayout nativeAdmobContainer, RecyclerView recyclerview, MaterialButton skipBtn, TextView textView5) {
        this.a = root;
        this.b = applyLanguage;
        this.c = doneBtn;
        this.d = guideline7;
        this.e = nativeAdmobContainer;
        this.f = recyclerview;
        this.g = skipBtn;
        this.h = textView5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return a;
    }
}
