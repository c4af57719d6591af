/*
 * Returns the hosting activity's default ViewModelProvider factory, so PremiumFragment's
 * ViewModelLazy builds MainViewModel with the activity's factory.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Runs only when the lazy view model is first resolved; requireActivity throws
        // IllegalStateException if the fragment is detached at that moment.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
