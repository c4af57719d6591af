package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import androidx.fragment.app.o_2;
import androidx.lifecycle.v0_2;

import hb.i_2;
import hb.j_2;

public final class ViewModelFactoryProvider extends j_2 implements gb.a_2 {
    public final o_2 fragment;

    public ViewModelFactoryProvider(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        // Uses the activity's default factory so the model is built the same way as it is
        // elsewhere in the activity.
        v0_2.b_2 factory = fragment.p0().s();
        i_2.d(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
