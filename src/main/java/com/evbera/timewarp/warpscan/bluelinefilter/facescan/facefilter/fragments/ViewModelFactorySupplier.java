/*
 * Returns the host activity's default ViewModelProvider.Factory when invoked, so a ViewModelLazy
 * builds its view model the same way the activity would. It needs the fragment attached, and
 * checkNotNullExpressionValue throws if the activity reports no factory.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.requireActivity();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
