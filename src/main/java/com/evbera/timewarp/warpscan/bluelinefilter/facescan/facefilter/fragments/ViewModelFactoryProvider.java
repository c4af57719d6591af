package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default factory, so view models are built the same way as in the
 * activity.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        hb.i_2.d(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
