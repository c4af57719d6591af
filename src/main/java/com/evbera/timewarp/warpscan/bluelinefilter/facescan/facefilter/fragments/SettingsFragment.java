/*
 * Builds the settings screen and connects its entries to shared listener classes and to the main
 * view model. onCreateView inflates the layout, checks each required view in turn and keeps a
 * binding that lives until onDestroyView. onViewCreated logs a one-time analytics event when
 * splashPending is set, posts settingsOpenedEvent and observes adDismissedEvent for the view's
 * lifetime. It then attaches a click listener to each entry. As the ad callback, onAdSkipped posts
 * to the same adDismissedEvent, so the NavigateObserver registered in onViewCreated reacts to a
 * skipped ad as it would to a dismissed one.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Reflection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelLazy;

import app.logging.AnalyticsLogger;
import androidx.viewbinding.ViewBindings;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

import kotlin.jvm.internal.Intrinsics;

import app.ads.InterstitialAdLoader;

import app.viewmodel.MainViewModel;
import app.viewmodel.Resource;

import app.databinding.SettingsBinding;

import app.listeners.ExitOrShareClickListener;
import app.listeners.DeveloperPageClickListener;
import app.listeners.DialogClickListener;
import app.listeners.EffectsOrSettingsClickListener;
import app.listeners.MultipleWarpOrRateClickListener;
import app.listeners.NavClickListener;
import app.listeners.NavigateObserver;
import app.listeners.SettingsPremiumClickListener;
import app.listeners.RateAppClickListener;

import prefs.PrefHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SettingsFragment extends Fragment implements InterstitialAdLoader.InterstitialCallback {
    /**
     * Holds a value only between onCreateView and onDestroyView. Reading it outside that window
     * gives null.
     */
    public SettingsBinding binding;
    /**
     * Lazy so the preference helper is only built once a context exists; requireContext would fail before the
     * fragment is attached.
     */
    public final Lazy prefHelperLazy = LazyKt.lazy(() -> {
        return PrefHelper.getInstance(requireContext());
    });
    /**
     * Resolves MainViewModel on the first getValue call, using this fragment's store, factory and
     * creation-extras providers.
     */
    public final ViewModelLazy viewModelLazy;

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public SettingsFragment() {
        super();
        // Building the ViewModelLazy does not create the view model yet, so this is fine before
        // the fragment is attached.
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this),
                new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    }


    /**
     * Every call goes through the lazy, so after the first call the same instance comes back.
     */
    public final MainViewModel getMainViewModel() {
        return (MainViewModel) viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to container here; the fragment manager adds the returned view itself.
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        // missingId always holds the ID being checked, so the exception below names the first view that
        // was not found.
        int missingId = R.id.checkUpdate;
        TextView checkUpdate = (TextView) ViewBindings.findChildViewById(root, R.id.checkUpdate);
        if (checkUpdate != null) {
            missingId = R.id.feedback;
            TextView feedback = (TextView) ViewBindings.findChildViewById(root, R.id.feedback);
            if (feedback != null) {
                // The guideline16 and the languages2-4 and premiumBtn views are checked for presence
                // but are not kept in the binding.
                missingId = R.id.guideline16;
                Guideline guideline16 = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline16);
                if (guideline16 != null) {
                    missingId = R.id.languages;
                    TextView languages = (TextView) ViewBindings.findChildViewById(root, R.id.languages);
                    if (languages != null) {
                        missingId = R.id.languages2;
                        TextView languages2 = (TextView) ViewBindings.findChildViewById(root, R.id.languages2);
                        if (languages2 != null) {
                            missingId = R.id.languages3;
                            TextView languages3 = (TextView) ViewBindings.findChildViewById(root, R.id.languages3);
                            if (languages3 != null) {
                                missingId = R.id.languages4;
                                TextView languages4 = (TextView) ViewBindings.findChildViewById(root, R.id.languages4);
                                if (languages4 != null) {
                                    missingId = R.id.ourOtherApps;
                                    TextView ourOtherApps = (TextView) ViewBindings.findChildViewById(root, R.id.ourOtherApps);
                                    if (ourOtherApps != null) {
                                        missingId = R.id.premiumBtn;
                                        ConstraintLayout premiumBtn = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.premiumBtn);
                                        if (premiumBtn != null) {
                                            missingId = R.id.premiumBtnS;
                                            Button premiumBtnS = (Button) ViewBindings.findChildViewById(root, R.id.premiumBtnS);
                                            if (premiumBtnS != null) {
                                                missingId = R.id.privacy;
                                                TextView privacy = (TextView) ViewBindings.findChildViewById(root, R.id.privacy);
                                                if (privacy != null) {
                                                    missingId = R.id.rateUs;
                                                    TextView rateUs = (TextView) ViewBindings.findChildViewById(root, R.id.rateUs);
                                                    if (rateUs != null) {
                                                        missingId = R.id.shareApp;
                                                        TextView shareApp = (TextView) ViewBindings.findChildViewById(root, R.id.shareApp);
                                                        if (shareApp != null) {
                                                            // Only the views passed here are kept in the
                                                            // binding, and the root must be a ScrollView or the
                                                            // cast fails.
                                                            this.binding = new SettingsBinding((ScrollView) root, checkUpdate, feedback, languages, ourOtherApps, premiumBtnS, privacy, rateUs, shareApp);
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message names the resource held in
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view references once the view is gone. A later access through the
        // checkNotNull calls in onViewCreated would throw.
        this.binding = null;
    }

    @Override
    public final void onAdSkipped() {
        // Wraps TRUE in a new Resource on each call. Any observer of adDismissedEvent that is
        // still active receives it.
        getMainViewModel().adDismissedEvent.setValue(new Resource<>(Boolean.TRUE));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The flag is cleared before logging, so the event is logged once for each time the flag
        // is set.
        if (getMainViewModel().splashPending) {
            getMainViewModel().splashPending = false;
            AnalyticsLogger.logEvent(requireActivity(), "sp_dash_sett");
        }
        // Posted every time the view is created, including when the user returns to this screen.
        getMainViewModel().settingsOpenedEvent.setValue(new Resource<>(Boolean.TRUE));
        // Uses the view lifecycle owner, so the observer is removed with the view, and a new view
        // registers a fresh one rather than stacking observers.
        getMainViewModel().adDismissedEvent.observe(getViewLifecycleOwner(), new NavigateObserver(1, this));
        // The binding was set by onCreateView, which runs before this method, so it is non-null
        // here. Each use re-reads the field and checks it again.
        SettingsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The shared listener classes that take a leading int all get 1 here, which chooses their
        // settings-screen behaviour. The rest take only the fragment.
        binding.rateUs.setOnClickListener(new MultipleWarpOrRateClickListener(1, this));
        SettingsBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.privacy.setOnClickListener(new EffectsOrSettingsClickListener(1, this));
        SettingsBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.shareApp.setOnClickListener(new ExitOrShareClickListener(1, this));
        SettingsBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.premiumBtnS.setOnClickListener(new SettingsPremiumClickListener(this));
        SettingsBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        // The check-update entry is wired to RateAppClickListener.
        binding5.checkUpdate.setOnClickListener(new RateAppClickListener(this));
        SettingsBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        binding6.feedback.setOnClickListener(new DialogClickListener(1, this));
        SettingsBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        binding7.languages.setOnClickListener(new NavClickListener(1, this));
        SettingsBinding binding8 = this.binding;
        Intrinsics.checkNotNull(binding8);
        binding8.ourOtherApps.setOnClickListener(new DeveloperPageClickListener(this));
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
