package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import androidx.fragment.app.o_2;
import androidx.lifecycle.x0_2;

import hb.i_2;
import hb.j_2;

public final class ViewModelStoreProvider extends j_2 implements gb.a_2 {
    public final o_2 fragment;

    public ViewModelStoreProvider(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        // Returns the activity's store, not the fragment's, so the view model outlives this
        // fragment and is shared. Throws if the fragment is detached.
        x0_2 store = fragment.p0().r();
        i_2.d(store, "requireActivity().viewModelStore");
        return store;
    }
}
