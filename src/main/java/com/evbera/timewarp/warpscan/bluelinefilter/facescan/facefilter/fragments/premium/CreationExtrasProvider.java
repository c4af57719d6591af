/*
 * Supplies the hosting activity's default view-model creation extras to PremiumFragment's
 * ViewModelLazy; calling it while the fragment is detached throws, as requireActivity does.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;

    public CreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
