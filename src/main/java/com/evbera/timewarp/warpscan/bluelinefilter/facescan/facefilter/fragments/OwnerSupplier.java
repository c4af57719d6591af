/*
 * Returns the host activity's default CreationExtras when invoked, acting as the extras producer
 * of an activity-scoped ViewModelLazy. requireActivity throws if the fragment is detached at that
 * moment.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.requireActivity();
        return activity.getDefaultViewModelCreationExtras();
    }
}
