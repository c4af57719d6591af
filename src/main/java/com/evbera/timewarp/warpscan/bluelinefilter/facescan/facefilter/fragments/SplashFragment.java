/*
 * Runs the splash screen: it binds the layout, marks the splash as shown in an activity-scoped
 * MainViewModel, starts three billing helpers whose callbacks write prices and purchase flags into
 * PrefHelper, and requests consent information. initializeAds runs at most once per instance,
 * initializing Firebase and Mobile Ads, fetching remote config and starting a nine-second
 * countdown. When it ends, the countdown shows a continue button, shows the splash interstitial or
 * restarts itself. The interstitial callback, or an empty ad id, leads to onInterstitialClosed,
 * which picks the next screen from pref flags. binding exists only between onCreateView and
 * onDestroyView.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.logging.AnalyticsLogger;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.BillingHelper;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PurchaseHelper;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.DiscountHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ads.InterstitialAdLoader;
import app.ads.InterstitialLoadCallback;
import app.ads.SplashNativeAdLoader;

import app.camera.AdConfigLoader;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.google.firebase.FirebaseApp;

import app.handlers.SwitchCallback;

import app.listeners.ClickSwitchListener;
import app.listeners.AdsInitListener;
import app.listeners.AssetCopyTask;
import app.listeners.OpenWebsiteClickListener;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

import prefs.PrefHelper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.splash.ConsentUpdateListener;
import app.databinding.FragmentSplashBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.viewmodel.MainViewModel;
import app.viewmodel.Resource;

public final class SplashFragment extends Fragment implements InterstitialAdLoader.InterstitialCallback, BillingHelper.TrendingClickListener, DiscountHelper.DiscountListener, PurchaseHelper.Listener {
    /**
     * Static, so it is shared by every SplashFragment instance: set true in onViewCreated and
     * false in onDestroyView.
     */
    public static boolean isSplashVisible;
    /**
     * Non-null only from a successful onCreateView until onDestroyView; each use goes through
     * checkNotNull, which throws if the view is already gone.
     */
    public FragmentSplashBinding binding;
    /**
     * Creates PrefHelper on the first getPrefHelper call rather than in the constructor, because
     * the supplier calls requireActivity, which throws before the fragment is attached.
     */
    public final Lazy prefHelperLazy;
    /**
     * Set to true by the first initializeAds call, so later calls return at once.
     */
    public final AtomicBoolean adsInitStarted;
    /**
     * Resolves MainViewModel from the host activity's store, factory and creation extras, so the
     * instance lives at activity scope and is not owned by this fragment.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Starts true, goes false in onPause and true again in onResume; the countdown reads it to
     * choose between showing the interstitial and restarting.
     */
    public boolean isScreenActive;

    public SplashFragment() {
        final class PrefHelperSupplier extends Lambda implements Function0 {
            public PrefHelperSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PrefHelper.getInstance(SplashFragment.this.requireActivity());
            }
        }

        PrefHelperSupplier supplier = new PrefHelperSupplier();
        this.prefHelperLazy = LazyKt.lazy(supplier);
        this.adsInitStarted = new AtomicBoolean(false);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new SplashViewModelStoreSupplier(this), new SplashViewModelFactorySupplier(this), new SplashCreationExtrasSupplier(this));
        this.isScreenActive = true;
    }

    /**
     * Hands the native ad container, the get-started button and the progress bar to
     * SplashNativeAdLoader, with the ad id from "splashNative" (default empty), the layout type
     * from "AdLayoutTypeSplash" (default 8) and the clickable flag from
     * "setIsSplashAdmobNativeClick" (default true).
     */
    public final void loadSplashNativeAd() {
        // Returns without loading when isAdded() is false, since binding may be null then.
        if (!isAdded()) {
            return;
        }
        FragmentActivity activity = requireActivity();
        FragmentSplashBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        FrameLayout container = currentBinding.nativeAdContainer;
        String nativeAdId = getPrefHelper().prefs.getString("splashNative", "");
        Intrinsics.checkNotNullExpressionValue(nativeAdId, "prefHelper.splashNative");
        int layoutType = getPrefHelper().prefs.getInt("AdLayoutTypeSplash", 8);
        FragmentSplashBinding buttonBinding = this.binding;
        Intrinsics.checkNotNull(buttonBinding);
        MaterialButton button = buttonBinding.getStartedButton;
        FragmentSplashBinding progressBinding = this.binding;
        Intrinsics.checkNotNull(progressBinding);
        ProgressBar progressBar = progressBinding.progressBar;
        boolean clickable = getPrefHelper().prefs.getBoolean("setIsSplashAdmobNativeClick", true);
        // No reference to the new loader is kept here.
        new SplashNativeAdLoader(activity, container, nativeAdId, layoutType, button, progressBar, clickable);
    }

    /**
     * Shows the splash interstitial when a splash ad id is stored; with an empty id it goes
     * straight on to the next screen through onInterstitialClosed, so the splash does not wait on
     * an ad it has no id for.
     */
    public final void showSplashInterstitial() {
        String splashIntId = getPrefHelper().getSplashInt();
        Intrinsics.checkNotNullExpressionValue(splashIntId, "prefHelper.splashInt");
        int length = splashIntId.length();
        if ((length == 0 ? 1 : 0) != 0 || Intrinsics.areEqual(getPrefHelper().getSplashInt(), "")) {
            String adId = getPrefHelper().getSplashInt();
            Intrinsics.checkNotNullExpressionValue(adId, "prefHelper.splashInt");
            FragmentActivity activity = requireActivity();
            if ((adId.length() == 0 ? 1 : 0) == 0 && !Intrinsics.areEqual(adId, "0") && InterstitialAdLoader.interstitialAd == null) {
                AdRequest.Builder builder = new AdRequest.Builder();
                InterstitialAd.load(activity, adId, builder.build(), new InterstitialLoadCallback());
            }
            onInterstitialClosed();
        } else {
            // Logs the show event, then passes this fragment as the InterstitialCallback, whose
            // onAdSkipped leads to onInterstitialClosed.
            AnalyticsLogger.logEvent(requireActivity(), "sp_int_show");
            String adId = getPrefHelper().getSplashInt();
            Intrinsics.checkNotNullExpressionValue(adId, "prefHelper.splashInt");
            MainViewModel viewModel = getSplashViewModel();
            InterstitialAdLoader.InterstitialChecker.showInterstitial(requireActivity(), this, viewModel, adId);
        }
    }

    /**
     * Hides the get-started button behind the progress bar and starts a fresh countdown; onFinish
     * may call this method again, so each call builds a new timer.
     */
    public final void startCountdownTimer() {
        try {
            FragmentSplashBinding buttonBinding = this.binding;
            Intrinsics.checkNotNull(buttonBinding);
            buttonBinding.getStartedButton.setVisibility(View.INVISIBLE);
            FragmentSplashBinding progressBinding = this.binding;
            Intrinsics.checkNotNull(progressBinding);
            progressBinding.progressBar.setVisibility(View.VISIBLE);
            // 9000 ms in total with a tick every 1000 ms, so onFinish fires about nine seconds
            // after start.
            CountDownTimer timer = new CountDownTimer(9000L, 1000L) {
                @Override
                public final void onFinish() {
                    boolean splashVisible = SplashFragment.isSplashVisible;
                    SplashFragment fragment = SplashFragment.this;
                    // With "IsShowContinueBtn" set, the user continues by hand: the button comes
                    // back, the progress bar hides, and no ad is shown from here.
                    if (fragment.getPrefHelper().prefs.getBoolean("IsShowContinueBtn", false)) {
                        if (!fragment.isAdded()) {
                            return;
                        }
                        FragmentSplashBinding buttonBinding = fragment.binding;
                        Intrinsics.checkNotNull(buttonBinding);
                        buttonBinding.getStartedButton.setVisibility(View.VISIBLE);
                        FragmentSplashBinding progressBinding = fragment.binding;
                        Intrinsics.checkNotNull(progressBinding);
                        progressBinding.progressBar.setVisibility(View.INVISIBLE);
                        return;
                    }
                    // Otherwise the interstitial is shown when shouldShowSplashAd is true or the
                    // screen is active. Example: paused with shouldShowSplashAd false gives false
                    // || (false && …) = false, so the timer restarts and checks again nine seconds
                    // later, by which time onResume may have set isScreenActive back to true.
                    if (fragment.getPrefHelper().shouldShowSplashAd() || (fragment.isScreenActive && !fragment.getPrefHelper().prefs.getBoolean("IsShowContinueBtn", false))) {
                        fragment.showSplashInterstitial();
                    } else {
                        fragment.startCountdownTimer();
                    }
                }

                @Override
                public final void onTick(long millisUntilFinished) {
                    SplashFragment fragment = SplashFragment.this;
                    if (!fragment.isScreenActive || fragment.getPrefHelper().prefs.getBoolean("IsShowContinueBtn", false) || millisUntilFinished != 60000L) {
                        return;
                    }
                    fragment.showSplashInterstitial();
                }
            };
            timer.cancel();
            timer.start();
        } catch (Exception e) {
            if (isAdded()) {
                FragmentSplashBinding buttonBinding = this.binding;
                Intrinsics.checkNotNull(buttonBinding);
                buttonBinding.getStartedButton.setVisibility(View.VISIBLE);
                FragmentSplashBinding progressBinding = this.binding;
                Intrinsics.checkNotNull(progressBinding);
                progressBinding.progressBar.setVisibility(View.INVISIBLE);
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps the "setTimeBaseAdTimerValue" setting to an ad interval in milliseconds and stores it:
     * 2 gives 45000, 3 gives 30000, and 1 (the default) or any other value gives 60000.
     */
    public final void setAdTimerValue() {
        Log.d("sdfsdf", "loadPremium: " + getPrefHelper().prefs.getInt("setTimeBaseAdTimerValue", 1));
        int timerSetting = getPrefHelper().prefs.getInt("setTimeBaseAdTimerValue", 1);
        PrefHelper prefHelper = getPrefHelper();
        int interval;
        if (timerSetting != 1) {
            if (timerSetting == 2) {
                interval = 45000;
            } else if (timerSetting == 3) {
                interval = 30000;
            } else {
                interval = 60000;
            }
        } else {
            interval = 60000;
        }
        prefHelper.setAdTimerInterval(interval);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Each required view is looked up in order, and missingId holds the id of the last one tried. If
        // any lookup fails, the exception names that missing view.
        View view = layoutInflater.inflate(R.layout.fragment_splash, viewGroup, false);
        int missingId = R.id.btnProgressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.btnProgressBar);
        if (progressBar != null) {
            missingId = R.id.fullscreen_content;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.fullscreen_content)) != null) {
                missingId = R.id.getStartedBtn;
                MaterialButton getStartedButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.getStartedBtn);
                if (getStartedButton != null) {
                    missingId = R.id.ic_anim;
                    if (((LottieAnimationView) ViewBindings.findChildViewById(view, R.id.ic_anim)) != null) {
                        missingId = R.id.interstitialAdLoadingLayout;
                        FrameLayout interstitialAdLoadingLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.interstitialAdLoadingLayout);
                        if (interstitialAdLoadingLayout != null) {
                            missingId = R.id.nativeAdmobContainerTop;
                            FrameLayout nativeAdContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.nativeAdmobContainerTop);
                            if (nativeAdContainer != null) {
                                missingId = R.id.privacyPolicyText;
                                TextView privacyPolicyText = (TextView) ViewBindings.findChildViewById(view, R.id.privacyPolicyText);
                                if (privacyPolicyText != null) {
                                    missingId = R.id.textView6;
                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.textView6)) != null) {
                                        missingId = R.id.textView8;
                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.textView8)) != null) {
                                            // Only six of the looked-up views go into the binding;
                                            // the rest are checked so that a layout without them
                                            // fails here.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                            this.binding = new FragmentSplashBinding(constraintLayout, progressBar, getStartedButton, interstitialAdLoadingLayout, nativeAdContainer, privacyPolicyText);
                                            return constraintLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns missingId into the resource
        // name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        isSplashVisible = false;
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.isScreenActive = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isScreenActive = true;
    }

    /** The interstitial callback; the splash's own name for it is onInterstitialClosed. */
    @Override
    public final void onAdSkipped() { onInterstitialClosed(); }

    /**
     * Chooses where the splash goes after the interstitial. First-time users ("IsUserFirstTime",
     * default true) use the keys ending in FirstTimeAfterSplash, others those ending in
     * AllTimeAfterSplash. In each case the premium flag wins, then the language flag, and with
     * neither the user goes to the trending screen. Every navigation first checks that the
     * fragment is added and the current destination is still the splash, so a repeated call after
     * leaving does nothing.
     */
    public final void onInterstitialClosed() {
        AnalyticsLogger.logEvent(requireActivity(), "sp_int_close");
        SharedPreferences prefs = getPrefHelper().prefs;
        NavController navController;
        if (prefs.getBoolean("IsUserFirstTime", true)) {
            if (!getPrefHelper().prefs.getBoolean("IsPremiumShowFirstTimeAfterSplash", false)) {
                if (getPrefHelper().prefs.getBoolean("IsLanguageScreenShowFirstTimeAfterSplash", false)) {
                    if (isAdded()) {
                        NavDestination entry = NavHostFragment.findNavController(this).getCurrentDestination();
                        if (entry != null && entry.getId() == R.id.splashFragment) {
                            NavController controller = NavHostFragment.findNavController(this);
                            controller.getClass();
                            Bundle bundle = new Bundle();
                            // The language screen gets fromSplash=true; the trending and premium
                            // routes pass no arguments.
                            bundle.putBoolean("fromSplash", true);
                            controller.navigate(R.id.action_splashFragment_to_languageFragment, bundle);
                        }
                    }
                    return;
                }
                if (isAdded()) {
                    NavDestination entry = NavHostFragment.findNavController(this).getCurrentDestination();
                    if (entry != null && entry.getId() == R.id.splashFragment) {
                        NavHostFragment.findNavController(this).navigate(R.id.action_splashFragment_to_trendingFragment, null);
                    }
                }
                return;
            }
            // Premium route for first-time users: the destination check is done here, and the
            // navigate call below is shared with the returning-user premium route.
            try {
                if (!isAdded()) {
                    return;
                }
                NavDestination entry = NavHostFragment.findNavController(this).getCurrentDestination();
                if (entry == null || entry.getId() != R.id.splashFragment) {
                    return;
                }
                navController = NavHostFragment.findNavController(this);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            // Returning users: the same premium, then language, then trending order, read from the
            // AllTimeAfterSplash keys.
            if (!getPrefHelper().prefs.getBoolean("getIsPremiumShowAllTimeAfterSplash", false)) {
                boolean showLanguage = getPrefHelper().prefs.getBoolean("getIsLanguageScreenShowAllTimeAfterSplash", false);
                try {
                    if (showLanguage) {
                        if (isAdded()) {
                            NavDestination entry = NavHostFragment.findNavController(this).getCurrentDestination();
                            if (entry != null && entry.getId() == R.id.splashFragment) {
                                NavController controller = NavHostFragment.findNavController(this);
                                controller.getClass();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("fromSplash", true);
                                controller.navigate(R.id.action_splashFragment_to_languageFragment, bundle);
                            }
                        }
                        return;
                    }
                    if (isAdded()) {
                        NavDestination entry = NavHostFragment.findNavController(this).getCurrentDestination();
                        if (entry != null && entry.getId() == R.id.splashFragment) {
                            NavHostFragment.findNavController(this).navigate(R.id.action_splashFragment_to_trendingFragment, null);
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            try {
                if (!isAdded()) {
                    return;
                }
                NavDestination entry = NavHostFragment.findNavController(this).getCurrentDestination();
                if (entry == null || entry.getId() != R.id.splashFragment) {
                    return;
                }
                navController = NavHostFragment.findNavController(this);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Both premium routes end here; a navigation error is printed and swallowed, which leaves
        // the user on the splash.
        try {
            navController.navigate(R.id.action_splashFragment_to_premFragment, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Sets a TRUE Resource on the activity-scoped view model, where other observers of the
        // same MainViewModel can see that the splash has been shown.
        getSplashViewModel().splashShown.setValue(new Resource<>(Boolean.TRUE));
        isSplashVisible = true;
        // The billing helpers' purchase query at start restores the bought plans into the prefs (or clears them).
        new BillingHelper(requireActivity(), this);
        new DiscountHelper(requireActivity(), this);
        new PurchaseHelper(requireActivity(), this);
        // The debug settings are built but not passed to the request parameters.
        ConsentDebugSettings.Builder debugBuilder = new ConsentDebugSettings.Builder(requireActivity().getApplicationContext());
        debugBuilder.setDebugGeography(1);
        debugBuilder.addTestDeviceHashedId("72237597CF7AAEBA9AD05C5C74251AC0");
        debugBuilder.build();
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        paramsBuilder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters params = paramsBuilder.build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(requireActivity().getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(re\u2026ity().applicationContext)");
        FragmentActivity activity = requireActivity();
        ConsentUpdateListener successListener = new ConsentUpdateListener(this, consentInformation);
        SwitchCallback failureListener = new SwitchCallback(5, this);
        // The result arrives through the success or failure listener.
        consentInformation.requestConsentInfoUpdate(activity, params, successListener, failureListener);
        // AssetCopyTask runs on the IO dispatcher in this fragment's lifecycle scope, so it is
        // cancelled if the fragment is destroyed before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AssetCopyTask(this, null));
        // act_sp_first is logged only while IsUserFirstTime is still true (it defaults to true);
        // act_sp is logged every time the view is created.
        if (getPrefHelper().prefs.getBoolean("IsUserFirstTime", true)) {
            AnalyticsLogger.logEvent(requireActivity(), "act_sp_first");
        }
        AnalyticsLogger.logEvent(requireActivity(), "act_sp");
        FragmentSplashBinding textBinding = this.binding;
        Intrinsics.checkNotNull(textBinding);
        textBinding.privacyPolicyText.setOnClickListener(new OpenWebsiteClickListener(this));
        FragmentSplashBinding buttonBinding = this.binding;
        Intrinsics.checkNotNull(buttonBinding);
        buttonBinding.getStartedButton.setOnClickListener(new ClickSwitchListener(2, this));
    }

    /**
     * Stores skuDetails.b() under "lifetime_p", or "-" when skuDetails or b() is null, so the pref
     * never holds null.
     */
    public final void onLifetimeDetails(SkuDetails skuDetails) {
        PrefHelper prefHelper = getPrefHelper();
        String price = skuDetails != null ? skuDetails.b() : null;
        if (price == null) {
            price = "-";
        }
        prefHelper.prefs.edit().putString("lifetime_p", price).apply();
    }

    /**
     * Preloads the splash interstitial only when the stored id is non-empty, is not "0", and
     * InterstitialAdLoader.interstitialAd is still null, so an ad already held is not replaced.
     */
    public final void initializeInterstitialAd() {
        Log.d("InterstitialAdClass", "initializeInterstitialAd");
        String adId = getPrefHelper().getSplashInt();
        Intrinsics.checkNotNullExpressionValue(adId, "prefHelper.splashInt");
        FragmentActivity activity = requireActivity();
        if ((adId.length() == 0 ? 1 : 0) != 0 || Intrinsics.areEqual(adId, "0") || InterstitialAdLoader.interstitialAd != null) {
            return;
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        InterstitialAd.load(activity, adId, builder.build(), new InterstitialLoadCallback());
    }

    /**
     * Runs once per fragment instance: starts Firebase and Mobile Ads, sets remote config to fetch
     * with no minimum interval, hands the fetched config to AdConfigLoader, then starts the
     * countdown.
     */
    public final void initializeAds() {
        // getAndSet makes the check and the flag change one atomic step, so two calls, even from
        // different threads, cannot both get past it.
        if (this.adsInitStarted.getAndSet(true)) {
            return;
        }
        FirebaseApp.initializeApp(requireContext());
        Context context = requireContext();
        AdsInitListener initListener = new AdsInitListener();
        // Starts Mobile Ads initialization; the listener hears when it completes.
        MobileAds.initialize(context, initListener);
        try {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            // Zero seconds means each fetchAndActivate asks the server instead of reusing a cached
            // fetch.
            settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
            FirebaseRemoteConfigSettings settings = settingsBuilder.build();
            remoteConfig.setConfigSettingsAsync(settings);
            // AdConfigLoader gets the remote config and this fragment when fetchAndActivate
            // completes, whether it succeeded or failed.
            remoteConfig.fetchAndActivate().addOnCompleteListener(new AdConfigLoader(remoteConfig, this));
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("sdfsdf", "JSONException: " + e.getMessage());
        }
        // Outside the try, so the countdown starts even if remote config setup threw.
        startCountdownTimer();
    }

    /**
     * Each reset clears one purchase flag, then refreshPremiumStatus recomputes premium, so
     * premium stays on while another flag is still set.
     */
    public final void onPurchaseReset() {
        getPrefHelper().setPurchased(false);
        refreshPremiumStatus();
    }

    public final void onSubscriptionReset() {
        getPrefHelper().setSubscribed(false);
        refreshPremiumStatus();
    }

    /**
     * Writes the monthly price pair. When a() is exactly "", both the monthly price and the
     * discounted price get b(); otherwise the discounted price gets a() and the monthly price gets
     * b(). Any null becomes "-", and a null skuDetails fails the equality test, so "-" goes into
     * both. Example: a() "" and b() "P" store P twice.
     */
    public final void onPlanDetails(SkuDetails skuDetails) {
        String price = "-";
        String value;
        if (Intrinsics.areEqual(skuDetails != null ? skuDetails.a() : null, "")) {
            PrefHelper prefHelper = getPrefHelper();
            String basePrice = skuDetails != null ? skuDetails.b() : null;
            if (basePrice == null) {
                basePrice = "-";
            }
            prefHelper.setMonthlyPrice(basePrice);
            PrefHelper displayPrefHelper = getPrefHelper();
            if (skuDetails != null && (value = skuDetails.b()) != null) {
                price = value;
            }
            displayPrefHelper.setMonthlyDiscountedPrice(price);
            return;
        }
        PrefHelper displayPrefHelper = getPrefHelper();
        String displayPrice = skuDetails != null ? skuDetails.a() : null;
        if (displayPrice == null) {
            displayPrice = "-";
        }
        displayPrefHelper.setMonthlyDiscountedPrice(displayPrice);
        PrefHelper prefHelper = getPrefHelper();
        if (skuDetails != null && (value = skuDetails.b()) != null) {
            price = value;
        }
        prefHelper.setMonthlyPrice(price);
    }

    public final void onUpgradeReset() {
        getPrefHelper().setUpgraded(false);
        refreshPremiumStatus();
    }

    /**
     * Same rules as onPlanDetails, writing the weekly price and the weekly discounted price
     * instead.
     */
    public final void onOfferDetails(SkuDetails skuDetails) {
        String price = "-";
        String value;
        if (Intrinsics.areEqual(skuDetails != null ? skuDetails.a() : null, "")) {
            PrefHelper prefHelper = getPrefHelper();
            String basePrice = skuDetails != null ? skuDetails.b() : null;
            if (basePrice == null) {
                basePrice = "-";
            }
            prefHelper.setWeeklyPrice(basePrice);
            PrefHelper displayPrefHelper = getPrefHelper();
            if (skuDetails != null && (value = skuDetails.b()) != null) {
                price = value;
            }
            displayPrefHelper.setWeeklyDiscountedPrice(price);
            return;
        }
        PrefHelper displayPrefHelper = getPrefHelper();
        String displayPrice = skuDetails != null ? skuDetails.a() : null;
        if (displayPrice == null) {
            displayPrice = "-";
        }
        displayPrefHelper.setWeeklyDiscountedPrice(displayPrice);
        PrefHelper prefHelper = getPrefHelper();
        if (skuDetails != null && (value = skuDetails.b()) != null) {
            price = value;
        }
        prefHelper.setWeeklyPrice(price);
    }

    /**
     * Each success sets its own flag and premium directly, without going through
     * refreshPremiumStatus.
     */
    public final void onPurchaseSucceeded() {
        getPrefHelper().setPurchased(true);
        getPrefHelper().setPremium(true);
    }

    public final void onUpgradeSucceeded() {
        getPrefHelper().setUpgraded(true);
        getPrefHelper().setPremium(true);
    }

    public final void onSubscriptionSucceeded() {
        getPrefHelper().setSubscribed(true);
        getPrefHelper().setPremium(true);
    }

    // The billing helpers' callbacks (BillingHelper: monthly, DiscountHelper: lifetime, PurchaseHelper: weekly), handed
    // on to the splash's names for them.
    @Override
    public final void onMonthlyDetails(SkuDetails skuDetails) { onPlanDetails(skuDetails); }

    @Override
    public final void onWeeklyPurchased() { onSubscriptionSucceeded(); }

    @Override
    public final void onWeeklyRevoked() { onSubscriptionReset(); }

    @Override
    public final void onDiscountDetails(SkuDetails skuDetails) { onLifetimeDetails(skuDetails); }

    @Override
    public final void onDiscountPurchased() { onPurchaseSucceeded(); }

    @Override
    public final void onDiscountRevoked() { onPurchaseReset(); }

    @Override
    public final void onWeeklyDetails(SkuDetails skuDetails) { onOfferDetails(skuDetails); }

    @Override
    public final void onWeeklyPlanPurchased() { onUpgradeSucceeded(); }

    @Override
    public final void onWeeklyPlanRevoked() { onUpgradeReset(); }

    /**
     * Sets premium to purchased || subscribed || upgraded. Example: after onSubscriptionReset with
     * purchased still true, the first test passes and premium stays true; with all three false,
     * only the second test passes and premium becomes false.
     */
    public final void refreshPremiumStatus() {
        if (getPrefHelper().isPurchased() || getPrefHelper().isSubscribed() || getPrefHelper().isUpgraded()) {
            getPrefHelper().setPremium(true);
        }
        if (!getPrefHelper().isPurchased() && !getPrefHelper().isSubscribed() && !getPrefHelper().isUpgraded()) {
            getPrefHelper().setPremium(false);
        }
    }

    /**
     * The first call creates the PrefHelper through the lazy supplier and needs the fragment
     * attached; later calls return the same instance.
     */
    public final PrefHelper getPrefHelper() {
        Object value = this.prefHelperLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-prefHelper>(...)");
        return (PrefHelper) value;
    }

    /**
     * Returns the activity-scoped MainViewModel, created on the first call through the three
     * supplier classes.
     */
    public final MainViewModel getSplashViewModel() {
        return (MainViewModel) this.viewModelLazy.getValue();
    }
}
