package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Reflection;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.w0_2;
import androidx.lifecycle.t0_2;

import com.google.android.gms.internal.ads.ml;
import com.google.android.gms.internal.measurement.a3_2;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

import hb.i_2;

import app.ads.InterstitialAdLoader;

import app.viewmodel.MainViewModel;
import app.viewmodel.Resource;

import sa.SettingsBinding;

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

import ya.g_2;

/**
 * Settings screen: builds its view binding, wires every row's click handler and shares the
 * activity-scoped MainViewModel with other screens.
 */
public final class SettingsFragment extends Fragment implements InterstitialAdLoader.InterstitialCallback {
    public SettingsBinding binding;
    /**
     * Lazy so the preference helper is only built once a context exists; q0 would fail before the
     * fragment is attached.
     */
    public final g_2 prefHelperLazy = new g_2<>(() -> {
        return PrefHelper.getInstance(q0());
    });
    public final t0_2 viewModelLazy;

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public SettingsFragment() {
        super();
        // The three providers all read from the host activity, so this fragment gets the same
        // MainViewModel instance as the activity and its other fragments.
        viewModelLazy = w0_2.a(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this),
                new CreationExtrasProvider(this), new ViewModelFactoryProvider(this));
    }


    /**
     * Valid only while attached: the first call resolves the model through the activity and throws
     * if there is none.
     */
    public final MainViewModel getMainViewModel() {
        return (MainViewModel) viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i_2.e(inflater, "inflater");
        // attachToRoot is false because the fragment container adds the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_settings, container, false);
        // i always holds the ID being checked, so the exception below names the first view that
        // was not found.
        int i = R.id.checkUpdate;
        TextView textView = (TextView) a3_2.b(inflate, R.id.checkUpdate);
        if (textView != null) {
            i = R.id.feedback;
            TextView textView2 = (TextView) a3_2.b(inflate, R.id.feedback);
            if (textView2 != null) {
                // The guideline and the languages2-4 and premiumBtn views are checked for presence
                // but are not kept in the binding.
                i = R.id.guideline16;
                Guideline guideline = (Guideline) a3_2.b(inflate, R.id.guideline16);
                if (guideline != null) {
                    i = R.id.languages;
                    TextView textView3 = (TextView) a3_2.b(inflate, R.id.languages);
                    if (textView3 != null) {
                        i = R.id.languages2;
                        TextView textView4 = (TextView) a3_2.b(inflate, R.id.languages2);
                        if (textView4 != null) {
                            i = R.id.languages3;
                            TextView textView5 = (TextView) a3_2.b(inflate, R.id.languages3);
                            if (textView5 != null) {
                                i = R.id.languages4;
                                TextView textView6 = (TextView) a3_2.b(inflate, R.id.languages4);
                                if (textView6 != null) {
                                    i = R.id.ourOtherApps;
                                    TextView textView7 = (TextView) a3_2.b(inflate, R.id.ourOtherApps);
                                    if (textView7 != null) {
                                        i = R.id.premiumBtn;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) a3_2.b(inflate, R.id.premiumBtn);
                                        if (constraintLayout != null) {
                                            i = R.id.premiumBtnS;
                                            Button button = (Button) a3_2.b(inflate, R.id.premiumBtnS);
                                            if (button != null) {
                                                i = R.id.privacy;
                                                TextView textView8 = (TextView) a3_2.b(inflate, R.id.privacy);
                                                if (textView8 != null) {
                                                    i = R.id.rateUs;
                                                    TextView textView9 = (TextView) a3_2.b(inflate, R.id.rateUs);
                                                    if (textView9 != null) {
                                                        i = R.id.shareApp;
                                                        TextView textView10 = (TextView) a3_2.b(inflate, R.id.shareApp);
                                                        if (textView10 != null) {
                                                            // The layout root must be a ScrollView or this cast
                                                            // throws.
                                                            this.binding = new SettingsBinding((ScrollView) inflate, textView, textView2, textView3, textView7, button, textView8, textView9, textView10);
                                                            return inflate;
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
        // Reached only when a required view is missing from the layout; fails fast instead of
        // handing out a half-built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Marks the super call as made; the binding is then dropped so the destroyed view
        // hierarchy is not kept alive.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onAdSkipped() {
        // Treats a skipped ad the same as a dismissed one, so the navigation observer still runs.
        getMainViewModel().adDismissedEvent.j(new Resource<>(Boolean.TRUE));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        i_2.e(view, "view");
        // The flag is cleared before logging, so the event is sent once per pending splash and not
        // again on later view creations.
        if (getMainViewModel().splashPending) {
            getMainViewModel().splashPending = false;
            ml.d(p0(), "sp_dash_sett");
        }
        getMainViewModel().settingsOpenedEvent.j(new Resource<>(Boolean.TRUE));
        // Observes with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and is not stacked up when the view is recreated.
        getMainViewModel().adDismissedEvent.observe(getViewLifecycleOwner(), new NavigateObserver(1, this));
        SettingsBinding binding = this.binding;
        // The binding is set in Y and cleared in a0, so it is non-null only between those calls;
        // this asserts it.
        i_2.b(binding);
        binding.rateUs.setOnClickListener(new MultipleWarpOrRateClickListener(1, this));
        SettingsBinding binding2 = this.binding;
        i_2.b(binding2);
        binding2.privacy.setOnClickListener(new EffectsOrSettingsClickListener(1, this));
        SettingsBinding binding3 = this.binding;
        i_2.b(binding3);
        binding3.shareApp.setOnClickListener(new ExitOrShareClickListener(1, this));
        SettingsBinding binding4 = this.binding;
        i_2.b(binding4);
        binding4.premiumBtnS.setOnClickListener(new SettingsPremiumClickListener(this));
        SettingsBinding binding5 = this.binding;
        i_2.b(binding5);
        binding5.checkUpdate.setOnClickListener(new RateAppClickListener(this));
        SettingsBinding binding6 = this.binding;
        i_2.b(binding6);
        binding6.feedback.setOnClickListener(new DialogClickListener(1, this));
        SettingsBinding binding7 = this.binding;
        i_2.b(binding7);
        binding7.languages.setOnClickListener(new NavClickListener(1, this));
        SettingsBinding binding8 = this.binding;
        i_2.b(binding8);
        binding8.ourOtherApps.setOnClickListener(new DeveloperPageClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    // Fragment members under the names their callers use.
    public final FragmentActivity p0() { return requireActivity(); }
    public final Context q0() { return requireContext(); }
    public final String M(int resId) { return getString(resId); }
}
