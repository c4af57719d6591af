/*
 * Supplies a fragment's arguments bundle on demand as a no-argument function for NavArgsLazy,
 * throwing IllegalStateException instead of returning null when the fragment has no arguments.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment owner = fragment;
        Bundle bundle = owner.getArguments();
        if (bundle == null) throw new IllegalStateException("Fragment " + owner + " has null arguments");
        return bundle;
    }
}
