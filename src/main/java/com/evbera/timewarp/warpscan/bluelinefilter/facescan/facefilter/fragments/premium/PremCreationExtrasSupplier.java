/*
 * Returns the hosting activity's default view model creation extras when invoked, so a lazily
 * built view model is created with them; requireActivity throws if the fragment is detached.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PremCreationExtrasSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public PremCreationExtrasSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
