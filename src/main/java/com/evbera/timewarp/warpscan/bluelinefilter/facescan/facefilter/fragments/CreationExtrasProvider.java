/*
 * Supplies, as a no-argument function, the default view model creation extras of the activity
 * hosting the fragment; it needs the fragment attached, because requireActivity throws otherwise.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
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
