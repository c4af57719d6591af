package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import functions.Producer;

import runtime.LambdaBase;

/**
 * Supplies the value of the activity's i() to the view model lazy.
 */
public final class OwnerSupplier extends LambdaBase implements Producer {
    public final Fragment fragment;

    public OwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object produce() {
        // Throws if the fragment is not attached to an activity.
        FragmentActivity activity = this.fragment.requireActivity();
        return activity.getDefaultViewModelCreationExtras();
    }
}
