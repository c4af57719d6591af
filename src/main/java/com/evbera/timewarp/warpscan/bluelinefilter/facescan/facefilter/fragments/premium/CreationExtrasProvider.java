package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium;

import androidx.fragment.app.Fragment;

import functions.Producer;

import jvm.LambdaBase;

public final class CreationExtrasProvider extends LambdaBase implements Producer<Object> {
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
