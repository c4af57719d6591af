/*
 * Shows the effects screen: it inflates and checks its layout, logs a screen event, fills a native
 * ad slot from stored preferences and attaches click listeners to three feature tiles.
 * MainViewModel is looked up in the host activity's store, so this fragment shares one instance
 * with its activity; onAdSkipped posts to navigateEvent, which onViewCreated observes. PrefHelper
 * and the view model are built lazily on first use, and both need the fragment attached to an
 * activity. The binding exists only between onCreateView and onDestroyView.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import kotlin.jvm.internal.Reflection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.logging.AnalyticsLogger;
import androidx.viewbinding.ViewBindings;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import app.ads.InterstitialAdLoader;
import app.ads.NativeAdManager;
import app.listeners.FeatureClickListener;
import app.listeners.EffectsOrSettingsClickListener;
import app.listeners.MultipleWarpOrRateClickListener;
import app.listeners.NavigateObserver;
import app.viewmodel.MainViewModel;
import app.viewmodel.Resource;

import prefs.PrefHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.databinding.FragmentEffectsBinding;

public final class EffectsFragment extends Fragment implements InterstitialAdLoader.InterstitialCallback {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Built on the first getPrefHelper call from requireContext, then cached for the fragment's
     * lifetime.
     */
    public final Lazy prefHelperLazy;
    /**
     * Resolves MainViewModel from the host activity's ViewModelStore with the activity's default
     * factory and creation extras, so the instance outlives this fragment's view and is shared
     * with others using that store.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Non-null only while the view exists; onViewCreated checks it before each use.
     */
    public FragmentEffectsBinding binding;

    {
        final class PrefHelperSupplier extends Lambda implements Function0 {
            public PrefHelperSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PrefHelper.getInstance(EffectsFragment.this.requireContext());
            }
        }

        this.prefHelperLazy = LazyKt.lazy(new PrefHelperSupplier());
        this.viewModelLazy = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreSupplier(this),
                new ViewModelFactorySupplier(this), new OwnerSupplier(this));
    }

    public EffectsFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater argument is only null-checked; inflation uses the fragment's own
        // getLayoutInflater.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater inflaterToUse = getLayoutInflater();
        View root = inflaterToUse.inflate(R.layout.fragment_effects, container, false);
        // id always holds the view being checked, so a failed lookup names that view; e.g. if
        // imageView15 is missing, the first two image checks pass, id becomes R.id.imageView15,
        // and the exception names that resource.
        int id = R.id.imageView13;
        // Views checked only for presence (three images, the scroll view, the text view) are not
        // kept in the binding.
        if (((ImageView) ViewBindings.findChildViewById(root, R.id.imageView13)) != null) {
            id = R.id.imageView14;
            if (((ImageView) ViewBindings.findChildViewById(root, R.id.imageView14)) != null) {
                id = R.id.imageView15;
                if (((ImageView) ViewBindings.findChildViewById(root, R.id.imageView15)) != null) {
                    id = R.id.nativeAdmobContainer;
                    FrameLayout nativeAdmobContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.nativeAdmobContainer);
                    if (nativeAdmobContainer != null) {
                        id = R.id.scrollView2;
                        if (((ScrollView) ViewBindings.findChildViewById(root, R.id.scrollView2)) != null) {
                            id = R.id.textView13;
                            if (((TextView) ViewBindings.findChildViewById(root, R.id.textView13)) != null) {
                                id = R.id.warp1;
                                ConstraintLayout warp1 = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.warp1);
                                if (warp1 != null) {
                                    id = R.id.warp2;
                                    ConstraintLayout warp2 = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.warp2);
                                    if (warp2 != null) {
                                        id = R.id.warpWaterFall;
                                        ConstraintLayout warpWaterFall = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.warpWaterFall);
                                        if (warpWaterFall != null) {
                                            // The root is the layout's top ConstraintLayout and is
                                            // returned as the fragment view.
                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) root;
                                            this.binding = new FragmentEffectsBinding(constraintLayout4, nativeAdmobContainer,
                                                    warp1, warp2, warpWaterFall);
                                            return constraintLayout4;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance itself lives on, for example on the back stack.
        this.binding = null;
    }

    @Override
    public final void onAdSkipped() {
        // Posts a navigate event wrapped in Resource, delivered to the observer registered in
        // onViewCreated while the view is active.
        MainViewModel viewModel = getViewModel();
        viewModel.navigateEvent.setValue(new Resource<>(Boolean.TRUE));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity activity;
        String eventName;
        // splashPending is consumed once: the first display after it is set logs sp_dash_effect
        // and clears it, and later displays log act_dash_effect.
        if (this.getViewModel().splashPending) {
            getViewModel().splashPending = false;
            activity = requireActivity();
            eventName = "sp_dash_effect";
        } else {
            activity = requireActivity();
            eventName = "act_dash_effect";
        }
        AnalyticsLogger.logEvent(activity, eventName);
        MainViewModel viewModel = this.getViewModel();
        // Marks the screen as shown on the shared view model, after the analytics event.
        viewModel.screenShownEvent.setValue(new Resource<>(true));
        // The native ad is only built while the fragment is in a state where isAdded() holds, so the ad
        // never loads into a view that has gone.
        if (this.binding != null && this.isAdded()) {
            // Ad unit from FilterNativeBanner (empty by default), layout type from
            // AdLayoutTypeFilters (8 by default), click setting from setIsFilterAdmobNativeClick
            // (true by default); the manager is not kept in a field.
            new NativeAdManager(this.requireActivity(),
                    this.binding.nativeAdmobContainer,
                    this.getPrefHelper().prefs.getString("FilterNativeBanner", ""),
                    this.getPrefHelper().prefs.getInt("AdLayoutTypeFilters", 8),
                    this.getPrefHelper().prefs.getBoolean("setIsFilterAdmobNativeClick", true),
                    "Filter"
            );
        }
        if (this.binding != null) {
            View warp1View = this.binding.warp1;
            if (warp1View != null) {
                warp1View.setOnClickListener(new FeatureClickListener(1, this));
            }
        }
        // Observed with getViewLifecycleOwner() as owner, so the observer stops with this view rather than with the
        // fragment.
        this.getViewModel().navigateEvent.observe(this.getViewLifecycleOwner(), new NavigateObserver(0, this));
        if (this.binding != null) {
            View warp2View = this.binding.warp2;
            if (warp2View != null) {
                warp2View.setOnClickListener(new MultipleWarpOrRateClickListener(0, this));
            }
        }
        if (this.binding != null) {
            View waterfallView = this.binding.warpWaterFall;
            if (waterfallView != null) {
                waterfallView.setOnClickListener(new EffectsOrSettingsClickListener(0, this));
            }
        }
    }

    public final PrefHelper getPrefHelper() {
        // The first call runs PrefHelperSupplier, which needs an attached context;
        // checkNotNullExpressionValue throws if getInstance returned null.
        Object value = this.prefHelperLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-prefHelper>(...)");
        return (PrefHelper) value;
    }

    public final MainViewModel getViewModel() {
        // The first call performs the lookup and throws from requireActivity if the fragment is
        // detached; later calls return the cached instance.
        return (MainViewModel) this.viewModelLazy.getValue();
    }
}
