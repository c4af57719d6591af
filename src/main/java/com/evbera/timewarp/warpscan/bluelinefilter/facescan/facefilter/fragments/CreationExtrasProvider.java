package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import androidx.fragment.app.Fragment;

import functions.Producer;
import runtime.LambdaBase;

/**
 * Supplies the activity's default creation extras, matching the activity-scoped store.
 */
public final class CreationExtrasProvider extends LambdaBase implements Producer {
    public final Fragment fragment;

    public CreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object produce() {
        // Creation extras also come from the activity, matching the store it uses.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
