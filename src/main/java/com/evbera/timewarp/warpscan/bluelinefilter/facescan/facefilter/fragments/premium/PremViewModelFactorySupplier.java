/*
 * Returns the hosting activity's default ViewModelProvider.Factory when invoked, so a lazily built
 * view model is created as the activity would create it. requireActivity throws if the fragment is
 * detached, and the check rejects a null factory at once.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PremViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public PremViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
