/*
 * Returns the host activity's ViewModelStore when invoked, which scopes a ViewModelLazy to the
 * activity rather than the fragment, so fragments of that activity asking for the same class share
 * one view model instance. requireActivity throws if the fragment is detached.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
