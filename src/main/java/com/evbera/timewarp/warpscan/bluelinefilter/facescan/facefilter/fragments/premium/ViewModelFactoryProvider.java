package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import functions.Producer;

import jvm.LambdaBase;

public final class ViewModelFactoryProvider extends LambdaBase implements Producer<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
