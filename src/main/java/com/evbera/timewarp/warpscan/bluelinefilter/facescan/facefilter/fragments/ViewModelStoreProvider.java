package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity's ViewModelStore, so view models made with it outlive this fragment
 * and are shared with the activity.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Returns the activity's store, not the fragment's, so the view model outlives this
        // fragment and is shared. Throws if the fragment is detached.
        // Throws if the fragment is not attached when first read.
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
