/*
 * Supplies the host activity's default ViewModelProvider.Factory to SplashFragment's
 * ViewModelLazy, so MainViewModel is built with the activity's factory. invoke calls
 * requireActivity, so it throws if the fragment is not attached when the view model is first
 * requested.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public SplashViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
