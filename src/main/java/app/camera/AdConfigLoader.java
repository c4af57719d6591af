package app.camera;

import android.util.Log;
import android.widget.FrameLayout;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SplashFragment;

import app.databinding.FragmentSplashBinding;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Remote Config fetch's completion on the splash: stores the ad unit ids, layout types and flags, then loads
 * the splash native ad or preloads the splash interstitial. (Also a future-completer resolver.)
 */
public final class AdConfigLoader implements CallbackToFutureAdapter.Resolver, OnCompleteListener {

    public final Object first;

    public final Object second;

    public AdConfigLoader(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AtomicReference<CallbackToFutureAdapter.Completer> completerRef = (AtomicReference<CallbackToFutureAdapter.Completer>) this.first;
        String tag = (String) this.second;
        completerRef.set(completer);
        return tag + "-status";
    }

    @Override
    public void onComplete(Task task) {
        FirebaseRemoteConfig mFirebaseRemoteConfig = (FirebaseRemoteConfig) this.first;
        SplashFragment fragment = (SplashFragment) this.second;

        boolean splashActive = SplashFragment.isSplashActive;
        Intrinsics.checkNotNullParameter(mFirebaseRemoteConfig, "$mFirebaseRemoteConfig");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        mFirebaseRemoteConfig.activate();
        String format;
        if (task.isSuccessful()) {
            try {
                mFirebaseRemoteConfig.activate();
                String json = mFirebaseRemoteConfig.getString(fragment.requireContext().getString(R.string.time_warp_ads_json));
                JSONObject adConfig = new JSONObject(json);

                format = "appOpenAd";
                String appOpen = adConfig.getString("app_open");
                fragment.getPrefHelper().prefs.edit().putString(format, appOpen).apply();
                format = "dashboardBanner";

                String dashboardBanner = adConfig.getString("dashboard_admob_banner");
                fragment.getPrefHelper().prefs.edit().putString(format, dashboardBanner).apply();
                format = "splashInt";
                String splashInterstitial = adConfig.getString("splash_admob_interstitial");
                fragment.getPrefHelper().prefs.edit().putString(format, splashInterstitial).apply();
                format = "dashboardInt";
                String dashboardInterstitial = adConfig.getString("dashboard_admob_interstitial");
                fragment.getPrefHelper().prefs.edit().putString(format, dashboardInterstitial).apply();
                format = "splashNative";
                String splashNative = adConfig.getString("splash_admob_native");
                fragment.getPrefHelper().prefs.edit().putString(format, splashNative).apply();
                format = "ExitNative";
                String exitNative = adConfig.getString("exit_admob_native");
                fragment.getPrefHelper().prefs.edit().putString(format, exitNative).apply();
                format = "GalleryNative";
                String galleryNative = adConfig.getString("gallery_admob_native");
                fragment.getPrefHelper().prefs.edit().putString(format, galleryNative).apply();
                format = "ViewerNative";
                String viewerNative = adConfig.getString("Veiwer_admob_native");
                fragment.getPrefHelper().prefs.edit().putString(format, viewerNative).apply();
                format = "setLanguageAD";
                boolean languageAd = adConfig.getBoolean("Language_AD");
                fragment.getPrefHelper().prefs.edit().putBoolean(format, languageAd).apply();
                format = "dashboardNativeBanner";
                String dashboardNative = adConfig.getString("dashboard_admob_native");
                fragment.getPrefHelper().prefs.edit().putString(format, dashboardNative).apply();
                format = "TrendingViewerNative";
                String trendingViewerNative = adConfig.getString("dashboard_admob_native");
                fragment.getPrefHelper().prefs.edit().putString(format, trendingViewerNative).apply();
                format = "FilterNativeBanner";
                String filterNative = adConfig.getString("filter_admob_native");
                fragment.getPrefHelper().prefs.edit().putString(format, filterNative).apply();
                format = "languageNative";
                String languageNative = adConfig.getString("language_admob_native");
                fragment.getPrefHelper().prefs.edit().putString(format, languageNative).apply();
                format = "AdLayoutTypeSplash";


                int splashCta = adConfig.getInt("splash_admob_native_cta_int");
                fragment.getPrefHelper().prefs.edit().putInt(format, splashCta).apply();
                format = "AdLayoutTypeDashboard";


                int dashboardCta = adConfig.getInt("dashboard_admob_native_cta_int");
                fragment.getPrefHelper().prefs.edit().putInt(format, dashboardCta).apply();
                format = "AdLayoutTypeFilters";


                int filterCta = adConfig.getInt("filter_admob_native_cta");
                fragment.getPrefHelper().prefs.edit().putInt(format, filterCta).apply();
                format = "AdLayoutTypeLanguage";


                int languageCta = adConfig.getInt("language_admob_native_cta_int");
                fragment.getPrefHelper().prefs.edit().putInt(format, languageCta).apply();
                format = "AdLayoutTypeGallery";

                int galleryCta = adConfig.getInt("gallery_admob_native_cta");
                fragment.getPrefHelper().prefs.edit().putInt(format, galleryCta).apply();
                format = "AdLayoutTypeViewer";


                int viewerCta = adConfig.getInt("Veiwer_admob_native_cta");
                fragment.getPrefHelper().prefs.edit().putInt(format, viewerCta).apply();
                format = "sdfsdf";
                Log.d(format, "loadPremium: ".concat(json));
                format = "weekly_offer";

                String premiumOff = adConfig.getString("Premium_off");
                fragment.getPrefHelper().prefs.edit().putString(format, premiumOff).apply();
                format = "weekly_offer_text";
                String premiumText = adConfig.getString("Premium_text");
                fragment.getPrefHelper().prefs.edit().putString(format, premiumText).apply();
                format = "IsShowContinueBtn";
                boolean showContinueBtn = adConfig.getBoolean("Splash_Continue_btn");
                fragment.getPrefHelper().prefs.edit().putBoolean(format, showContinueBtn).apply();
                format = "IsPremiumShowFirstTimeAfterSplash";


                boolean premiumFirstTime = adConfig.getBoolean("Splash_premium_firstTime");
                fragment.getPrefHelper().prefs.edit().putBoolean(format, premiumFirstTime).apply();
                format = "getIsPremiumShowAllTimeAfterSplash";
                boolean premiumAllTime = adConfig.getBoolean("Splash_premium_allTime");
                fragment.getPrefHelper().prefs.edit().putBoolean(format, premiumAllTime).apply();
                format = "IsLanguageScreenShowFirstTimeAfterSplash";
                boolean languageFirstTime = adConfig.getBoolean("Splash_language_firstTime");
                fragment.getPrefHelper().prefs.edit().putBoolean(format, languageFirstTime).apply();
                format = "getIsLanguageScreenShowAllTimeAfterSplash";
                boolean languageAllTime = adConfig.getBoolean("Splash_language_allTime");
                fragment.getPrefHelper().prefs.edit().putBoolean(format, languageAllTime).apply();
                format = "IsShowDoneBtn";
                boolean showDoneBtn = adConfig.getBoolean("Language_Done_btn_show");
                fragment.getPrefHelper().prefs.edit().putBoolean(format, showDoneBtn).apply();
                format = "IsShowPremiumPop";
                boolean showPremiumPopup = adConfig.getBoolean("Premium_Popup_show");
                fragment.getPrefHelper().prefs.edit().putBoolean(format, showPremiumPopup).apply();
                format = "setTimeBaseAdTimerValue";

                int adTimerValue = adConfig.getInt("timebaseAdTimeControl");
                fragment.getPrefHelper().prefs.edit().putInt(format, adTimerValue).apply();
                format = "setIsDashboardAdmobNativeClick";
                boolean dashboardNativeClick = adConfig.getBoolean("Dashboard_admob_native_click");
                fragment.getPrefHelper().prefs.edit().putBoolean(format, dashboardNativeClick).apply();
                format = "setIsExitAdmobNativeClick";
                boolean exitNativeClick = adConfig.getBoolean("Exit_admob_native_click");
                fragment.getPrefHelper().prefs.edit().putBoolean(format, exitNativeClick).apply();
                format = "setIsLanguageAdmobNativeClick";
                boolean languageNativeClick = adConfig.getBoolean("Language_admob_native_click");
                fragment.getPrefHelper().prefs.edit().putBoolean(format, languageNativeClick).apply();
                format = "setIsViewerAdmobNativeClick";
                boolean viewerNativeClick = adConfig.getBoolean("Viewer_admob_native_click");
                fragment.getPrefHelper().prefs.edit().putBoolean(format, viewerNativeClick).apply();
                format = "setIsTrendingViewerAdmobNativeClick";
                boolean trendingNativeClick = adConfig.getBoolean("Trending_admob_native_click");
                fragment.getPrefHelper().prefs.edit().putBoolean(format, trendingNativeClick).apply();
                format = "setIsFilterAdmobNativeClick";
                boolean filterNativeClick = adConfig.getBoolean("Filter_admob_native_click");
                fragment.getPrefHelper().prefs.edit().putBoolean(format, filterNativeClick).apply();
                format = "setIsSplashAdmobNativeClick";
                boolean splashNativeClick = adConfig.getBoolean("splash_admob_native_click");
                fragment.getPrefHelper().prefs.edit().putBoolean(format, splashNativeClick).apply();
                format = "setIsGalleryAdmobNativeClick";
                boolean galleryNativeClick = adConfig.getBoolean("Gallery_admob_native_click");
                fragment.getPrefHelper().prefs.edit().putBoolean(format, galleryNativeClick).apply();
                fragment.setAdTimerValue();
                String format2 = "sdfsdf";
                Log.d(format2, "loadPremium: " + fragment.getPrefHelper().prefs.getInt("setTimeBaseAdTimer", 1));
                // View.INVISIBLE
                int invisible = 4;
                if (fragment.getPrefHelper().isPremium()) {
                    if (fragment.isAdded()) {
                        FragmentSplashBinding splashBinding = fragment.binding;
                        Intrinsics.checkNotNull(splashBinding);
                        ((FrameLayout) splashBinding.nativeAdContainer).setVisibility(invisible);
                    }
                } else {
                    if (fragment.getPrefHelper().prefs.getBoolean("IsShowContinueBtn", false)) {
                        fragment.loadSplashNativeAd();
                    } else if (fragment.isAdded()) {
                        FragmentSplashBinding splashBinding = fragment.binding;
                        Intrinsics.checkNotNull(splashBinding);
                        ((FrameLayout) splashBinding.nativeAdContainer).setVisibility(invisible);
                    }
                    Log.d(format2, "loadPremium: ");
                    fragment.initializeInterstitialAd();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("sdfsdf", "JSONException: " + e.getMessage());
            }
        }
    }

}
