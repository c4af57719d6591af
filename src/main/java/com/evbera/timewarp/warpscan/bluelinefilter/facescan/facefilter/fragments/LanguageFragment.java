/*
 * Lets the user pick an app language and applies it by saving a preference and recreating the
 * activity. onAttach wraps the context in the locale saved under "Languages". onViewCreated sets
 * the buttons from prefs and the fromSplash argument, seeds the activity-scoped MainViewModel with
 * the saved language, builds the list and asks for a native ad. onLanguageSelected only changes
 * the view model. The code reaches the preference in onAdSkipped, which showAdOrProceed calls
 * directly or hands to the interstitial checker as callback. After recreate, onAttach reads the
 * new preference, so the chosen locale takes effect.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.AnalyticsLogger;
import app.databinding.FragmentLanguageBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities.App;

import app.ads.InterstitialAdLoader;
import app.ads.NativeAdManager;
import kotlin.jvm.functions.Function0;
import androidx.navigation.fragment.NavHostFragment;
import app.listeners.ClickSwitchListener;
import app.listeners.LanguageAdapter;
import app.listeners.LanguageModel;
import app.listeners.SwitchingObserver;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.listeners.LanguageFragmentArgs;
import app.listeners.DoneClickListener;
import app.listeners.ViewClickListener;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import utils.LanguageProvider;
import prefs.PrefHelper;
import app.viewmodel.MainViewModel;
import app.viewmodel.Resource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class LanguageFragment extends Fragment implements LanguageAdapter.LanguageSelectionListener, InterstitialAdLoader.InterstitialCallback {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only non-null while the view
     * exists.
     */
    public FragmentLanguageBinding binding;
    /**
     * Resolves MainViewModel from the activity's store through the three provider lambdas; the
     * first read needs the fragment attached.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Holds the LanguageFragmentArgs parsed from the arguments bundle; reading it throws if the
     * fragment has no arguments.
     */
    public final NavArgsLazy adStateLazy;
    public final Lazy prefHelperLazy;
    public static final int initialIndex = 0;

    /**
     * None of the lazies resolve anything here, so building them before attach is fine; each
     * resolves on its first getValue.
     */
    public LanguageFragment() {
        final class PrefHelperProducer extends Lambda implements Function0 {
            public PrefHelperProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PrefHelper.getInstance(LanguageFragment.this.requireActivity());
            }
        }
        PrefHelperProducer prefHelperProducer = new PrefHelperProducer();
        prefHelperLazy = LazyKt.lazy(prefHelperProducer);
        adStateLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(LanguageFragmentArgs.class), new ArgumentsProvider(this));
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    }

    /**
     * Saves the chosen code unless skipped, moves to the trending screen if this screen is still
     * current, then recreates the activity so onAttach applies the saved locale.
     */
    @Override
    public final void onAdSkipped() {
        // With loadCount equal to 3 (Skip) the preference is not written, so the previously saved
        // language stays in place.
        if (this.getViewModel().loadCount == 3) {
            try {
                if (this.isAdded()) {
                    // Navigating with an action that the current destination does not define
                    // throws, so this only navigates while the language screen is still the
                    // current destination.
                    NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
                    boolean bl = false;
                    if (destination != null && destination.getId() == R.id.languageFragment) {
                        bl = true;
                    }
                    if (bl) {
                        bl = ((LanguageFragmentArgs) this.adStateLazy.getValue()).fromSplash;
                        NavHostFragment.findNavController(this).navigate(R.id.action_languageFragment_to_trendingFragment, null);
                    }
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            // Stores the code set by onLanguageSelected, or the saved one seeded in onViewCreated.
            // apply updates the in-memory prefs at once, so onAttach after recreate already sees
            // it.
            this.getPrefHelper().prefs.edit().putString("Languages", this.getViewModel().languageCode).apply();
            try {
                if (this.isAdded()) {
                    NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
                    boolean bl = false;
                    if (destination != null && destination.getId() == R.id.languageFragment) {
                        bl = true;
                    }
                    if (bl) {
                        bl = ((LanguageFragmentArgs) this.adStateLazy.getValue()).fromSplash;
                        NavController navController = NavHostFragment.findNavController(this);
                        navController.navigate(R.id.action_languageFragment_to_trendingFragment, null);
                    }
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // Runs on both branches, even when navigation threw, so the activity reloads its
        // resources after this callback; a callback that comes after the fragment has left has
        // no activity to reload.
        FragmentActivity activity = this.getActivity();
        if (activity != null) activity.recreate();
    }

    /**
     * The first call builds or fetches the activity-scoped instance; later calls return the same
     * object, shared with any other screen using the activity's store.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onLanguageSelected(LanguageModel languageModel) {
        // Changes only the view model; nothing is persisted until onAdSkipped runs.
        this.getViewModel().searchText.setValue(languageModel.languageName);
        this.getViewModel().languageCode = languageModel.languageCode;
    }

    @Override
    public final void onAttach(Context context) {
        String languageCode = PrefHelper.getInstance(context).prefs.getString("Languages", "en");
        try {
            // With no saved preference the code is "en"; a saved "fr" gives Locale("fr"), which
            // also becomes the default for the whole process.
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocale(locale);
                configuration.setLayoutDirection(locale);
                // From API 24 a new configuration context is built and passed to super; older
                // versions update the shared resources in place instead.
                context = context.createConfigurationContext(configuration);
            } else {
                configuration.locale = locale;
                configuration.setLayoutDirection(locale);
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        catch (Exception exception) {}
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Looks up each required child in turn. missingId always holds the id being looked up, so
        // the exception names the first view that is absent; if doneBtn is missing, the message
        // names R.id.doneBtn.
        View view = layoutInflater.inflate(R.layout.fragment_language, viewGroup, false);
        int missingId = R.id.applyLanguage;
        MaterialButton applyLanguage = (MaterialButton) ViewBindings.findChildViewById(view, R.id.applyLanguage);
        if (applyLanguage != null) {
            missingId = R.id.doneBtn;
            MaterialButton doneBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.doneBtn);
            if (doneBtn != null) {
                missingId = R.id.guideline7;
                Guideline guideline7 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline7);
                if (guideline7 != null) {
                    missingId = R.id.nativeAdmobContainer;
                    FrameLayout nativeAdmobContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.nativeAdmobContainer);
                    if (nativeAdmobContainer != null) {
                        missingId = R.id.recyclerview;
                        RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
                        if (recyclerview != null) {
                            missingId = R.id.skipBtn;
                            MaterialButton skipBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.skipBtn);
                            if (skipBtn != null) {
                                missingId = R.id.textView5;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.textView5);
                                if (textView5 != null) {
                                    // The layout root must be a ConstraintLayout, otherwise this
                                    // cast throws.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    this.binding = new FragmentLanguageBinding(root, applyLanguage, doneBtn, guideline7, nativeAdmobContainer, recyclerview, skipBtn, textView5);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, any use of binding throws NullPointerException.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posts a fresh Resource holding true on every resume, not just the first one.
        this.getViewModel().liveFlagA.setValue(new Resource<>(Boolean.TRUE));
    }

    public final PrefHelper getPrefHelper() {
        return (PrefHelper) this.prefHelperLazy.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        if (this.getViewModel().splashPending) {
            // The "sp_lang" event is logged only while the view model marks the splash flow as
            // pending.
            AnalyticsLogger.logEvent(this.requireActivity(), "sp_lang");
        }
        // The app-wide ad manager is static and may be null, so loading is skipped when it is not
        // set.
        App.AppOpenAdManager activityHandler = App.adManager;
        if (activityHandler != null) {
            activityHandler.loadAd(this.requireActivity());
        }
        // With "IsShowDoneBtn" true only doneBtn stays visible. Otherwise doneBtn is INVISIBLE,
        // which keeps its layout space, unlike GONE.
        if (this.getPrefHelper().prefs.getBoolean("IsShowDoneBtn", false)) {
            this.binding.skipBtn.setVisibility(View.GONE);
            this.binding.applyLanguage.setVisibility(View.GONE);
        } else {
            this.binding.doneBtn.setVisibility(View.INVISIBLE);
        }
        // Skip is hidden whenever the screen was not opened from the splash flow, whatever the
        // step above chose.
        if (!((LanguageFragmentArgs) this.adStateLazy.getValue()).fromSplash) {
            this.binding.skipBtn.setVisibility(View.GONE);
        }
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed, not
        // when the fragment is.
        this.getViewModel().liveFlagH.observe(this.getViewLifecycleOwner(), new SwitchingObserver(1, this));
        int index = 0;
        // Each language whose code equals the saved one writes its name and code into the view
        // model. If codes repeat, the last match wins. If none match, the view model keeps its
        // earlier values.
        for (Object item : LanguageProvider.getLanguages()) {
            int nextIndex = index + 1;
            // Guards the int index against wrapping past Integer.MAX_VALUE; index itself is not
            // otherwise used.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            LanguageModel languageModel = (LanguageModel) item;
            String selectedLanguageCode = this.getPrefHelper().prefs.getString("Languages", "en");
            if (!Objects.equals(languageModel.languageCode, selectedLanguageCode)) {
                index = nextIndex;
                continue;
            }
            this.getViewModel().searchText.setValue(languageModel.languageName);
            this.getViewModel().languageCode = selectedLanguageCode;
            index = nextIndex;
        }
        // Built after the loop, so the code handed to the adapter is the saved one when it
        // matched. The fragment is passed only as a WeakReference.
        ArrayList languages = LanguageProvider.getLanguages();
        PrefHelper prefHelper = this.getPrefHelper();
        WeakReference weakReference = new WeakReference<LanguageFragment>(this);
        String languageCode = this.getViewModel().languageCode;
        LanguageAdapter adapter = new LanguageAdapter(prefHelper, languages, weakReference, languageCode);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.requireActivity());
        this.binding.recyclerview.setLayoutManager(linearLayoutManager);
        this.binding.recyclerview.setAdapter(adapter);
        if (this.isAdded()) {
            FragmentActivity activity = this.requireActivity();
            FrameLayout nativeAdmobContainer = this.binding.nativeAdmobContainer;
            // Defaults apply when a pref is unset: an empty ad unit id, layout type 8 and
            // clickable true.
            String languageNative = this.getPrefHelper().prefs.getString("languageNative", "");
            int adLayoutType = this.getPrefHelper().prefs.getInt("AdLayoutTypeLanguage", 8);
            boolean nativeClickable = this.getPrefHelper().prefs.getBoolean("setIsLanguageAdmobNativeClick", true);
            new NativeAdManager(activity, nativeAdmobContainer, languageNative, adLayoutType, nativeClickable, "Language");
        }
        this.binding.doneBtn.setOnClickListener(new ClickSwitchListener(1, this));
        this.binding.applyLanguage.setOnClickListener(new ViewClickListener(0, this));
        this.binding.skipBtn.setOnClickListener(new DoneClickListener(0, this));
    }

    /**
     * Decides whether an interstitial comes before applying the language. onAdSkipped does the
     * saving, navigation and recreate.
     */
    public final void showAdOrProceed() {
        MainViewModel mainViewModel;
        if (this.getViewModel().splashPending) {
            AnalyticsLogger.logEvent(this.requireActivity(), "sp_lang_close");
        }
        // Shows an ad when the splash interstitial id is non-empty or "setLanguageAD" is true.
        // With an empty id and the flag false, it falls through to onAdSkipped and no ad is shown.
        if (!(this.getPrefHelper().getSplashInt().length() == 0 || "".equals(this.getPrefHelper().getSplashInt())) || this.getPrefHelper().prefs.getBoolean("setLanguageAD", false)) {
            String dashboardAdId = this.getPrefHelper().getDashboardInt();
            mainViewModel = this.getViewModel();
            // The splash id only gates the choice; the ad shown uses the dashboard unit id, with
            // this fragment as callback.
            InterstitialAdLoader.InterstitialChecker.showInterstitial(this.requireActivity(), this, mainViewModel, dashboardAdId);
            return;
        }
        this.onAdSkipped();
    }
}
