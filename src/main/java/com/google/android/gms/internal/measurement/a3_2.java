package com.google.android.gms.internal.measurement;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view-binding look-up; hands on to androidx.viewbinding.ViewBindings. */
public final class a3_2 {
    private a3_2() {
    }

    public static <T extends View> T b(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
