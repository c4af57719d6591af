/*
 * Supplies the host activity's default CreationExtras as the third argument of SplashFragment's
 * ViewModelLazy, to go with the activity's store and factory; requireActivity needs the fragment
 * attached when it runs.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashCreationExtrasSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public SplashCreationExtrasSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
