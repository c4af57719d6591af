/*
 * Supplies the host activity's ViewModelStore to SplashFragment's ViewModelLazy, so MainViewModel
 * is kept at activity scope and the same instance is returned to other users of that store. Like
 * the other suppliers, it needs the fragment attached.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public SplashViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
