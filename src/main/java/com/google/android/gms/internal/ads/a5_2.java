package com.google.android.gms.internal.ads;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** The app's view binding of layout/trending_item_layout: s the card, t thumbViewer. */
public final class a5_2 implements ViewBinding {
    public final MaterialCardView s;
    public final ImageView t;

    public a5_2(MaterialCardView root, ImageView thumbViewer) {
        this.s = root;
        this.t = thumbViewer;
    }

    @Override
    public MaterialCardView getRoot() {
        return s;
    }
}
