/*
 * Hands PremiumFragment's ViewModelLazy the activity's ViewModelStore rather than the fragment's
 * own, so MainViewModel lives as long as the activity and is shared with anything else using that
 * store.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        return viewModelStore;
    }
}
