/*
 * Handles the end of a Remote Config fetch for the splash screen. On success it activates the
 * values and parses one JSON string from them. It then copies ad unit ids, native-ad layout
 * numbers, premium-offer texts and screen flags into the fragment's SharedPreferences, and decides
 * what the splash shows. For non-premium users it loads the splash native ad only when the stored
 * IsShowContinueBtn flag is true, otherwise hides the ad container, and in both cases starts the
 * interstitial. The class also serves as a CallbackToFutureAdapter resolver, and which of its two
 * methods runs decides what the two untyped fields must hold.
 */
package app.camera;

import android.util.Log;
import android.view.View;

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

    /**
     * Untyped so one class can serve both callbacks: an AtomicReference of Completer for
     * attachCompleter, a FirebaseRemoteConfig for onComplete. Any other type fails with
     * ClassCastException at the cast.
     */
    public final Object first;

    /**
     * The String tag for attachCompleter, or the SplashFragment whose preferences and views
     * onComplete updates.
     */
    public final Object second;

    public AdConfigLoader(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AtomicReference<CallbackToFutureAdapter.Completer> completerRef = (AtomicReference<CallbackToFutureAdapter.Completer>) this.first;
        String tag = (String) this.second;
        // Publishes the completer through the shared reference so code holding the same
        // AtomicReference can later set or fail the future; the returned text serves as the
        // future's debug label, e.g. tag "preview" gives "preview-status".
        completerRef.set(completer);
        return tag + "-status";
    }

    @Override
    public void onComplete(Task task) {
        // These casts run before the null checks below, so a wrong field type fails with
        // ClassCastException before any Intrinsics check.
        FirebaseRemoteConfig mFirebaseRemoteConfig = (FirebaseRemoteConfig) this.first;
        SplashFragment fragment = (SplashFragment) this.second;

        boolean splashActive = SplashFragment.isSplashVisible;
        // Throws if any of the three is null, before any config value is read.
        Intrinsics.checkNotNullParameter(mFirebaseRemoteConfig, "$mFirebaseRemoteConfig");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // activate() is called whether or not the fetch succeeded; when the task failed nothing
        // below runs and the preferences keep their old values.
        mFirebaseRemoteConfig.activate();
        String key;
        if (task.isSuccessful()) {
            try {
                mFirebaseRemoteConfig.activate();
                // The Remote Config key name is itself a string resource. requireContext() throws
                // IllegalStateException for a detached fragment, which the JSONException handler
                // below does not catch; text that is not a JSON object throws JSONException here.
                String json = mFirebaseRemoteConfig.getString(fragment.requireContext().getString(R.string.time_warp_ads_json));
                JSONObject adConfig = new JSONObject(json);

                // Each value is written with its own edit().apply(). A missing key or wrong type
                // makes the getter throw JSONException, which skips every later write while
                // earlier ones stay applied, so a partial config leaves older stored values for
                // the remaining keys.
                key = "appOpenAd";
                String appOpen = adConfig.getString("app_open");
                fragment.getPrefHelper().prefs.edit().putString(key, appOpen).apply();
                key = "dashboardBanner";

                String dashboardBanner = adConfig.getString("dashboard_admob_banner");
                fragment.getPrefHelper().prefs.edit().putString(key, dashboardBanner).apply();
                key = "splashInt";
                String splashInterstitial = adConfig.getString("splash_admob_interstitial");
                fragment.getPrefHelper().prefs.edit().putString(key, splashInterstitial).apply();
                key = "dashboardInt";
                String dashboardInterstitial = adConfig.getString("dashboard_admob_interstitial");
                fragment.getPrefHelper().prefs.edit().putString(key, dashboardInterstitial).apply();
                key = "splashNative";
                String splashNative = adConfig.getString("splash_admob_native");
                fragment.getPrefHelper().prefs.edit().putString(key, splashNative).apply();
                key = "ExitNative";
                String exitNative = adConfig.getString("exit_admob_native");
                fragment.getPrefHelper().prefs.edit().putString(key, exitNative).apply();
                key = "GalleryNative";
                String galleryNative = adConfig.getString("gallery_admob_native");
                fragment.getPrefHelper().prefs.edit().putString(key, galleryNative).apply();
                key = "ViewerNative";
                String viewerNative = adConfig.getString("Veiwer_admob_native");
                fragment.getPrefHelper().prefs.edit().putString(key, viewerNative).apply();
                key = "setLanguageAD";
                boolean languageAd = adConfig.getBoolean("Language_AD");
                fragment.getPrefHelper().prefs.edit().putBoolean(key, languageAd).apply();
                key = "dashboardNativeBanner";
                String dashboardNative = adConfig.getString("dashboard_admob_native");
                fragment.getPrefHelper().prefs.edit().putString(key, dashboardNative).apply();
                key = "TrendingViewerNative";
                // Reads dashboard_admob_native again, so TrendingViewerNative always gets the same
                // id as dashboardNativeBanner.
                String trendingViewerNative = adConfig.getString("dashboard_admob_native");
                fragment.getPrefHelper().prefs.edit().putString(key, trendingViewerNative).apply();
                key = "FilterNativeBanner";
                String filterNative = adConfig.getString("filter_admob_native");
                fragment.getPrefHelper().prefs.edit().putString(key, filterNative).apply();
                key = "languageNative";
                String languageNative = adConfig.getString("language_admob_native");
                fragment.getPrefHelper().prefs.edit().putString(key, languageNative).apply();
                key = "AdLayoutTypeSplash";


                // getInt also accepts a numeric string or a double in the JSON and truncates it,
                // e.g. 2.7 becomes 2; a non-numeric value throws JSONException.
                int splashCta = adConfig.getInt("splash_admob_native_cta_int");
                fragment.getPrefHelper().prefs.edit().putInt(key, splashCta).apply();
                key = "AdLayoutTypeDashboard";


                int dashboardCta = adConfig.getInt("dashboard_admob_native_cta_int");
                fragment.getPrefHelper().prefs.edit().putInt(key, dashboardCta).apply();
                key = "AdLayoutTypeFilters";


                int filterCta = adConfig.getInt("filter_admob_native_cta");
                fragment.getPrefHelper().prefs.edit().putInt(key, filterCta).apply();
                key = "AdLayoutTypeLanguage";


                int languageCta = adConfig.getInt("language_admob_native_cta_int");
                fragment.getPrefHelper().prefs.edit().putInt(key, languageCta).apply();
                key = "AdLayoutTypeGallery";

                int galleryCta = adConfig.getInt("gallery_admob_native_cta");
                fragment.getPrefHelper().prefs.edit().putInt(key, galleryCta).apply();
                key = "AdLayoutTypeViewer";


                int viewerCta = adConfig.getInt("Veiwer_admob_native_cta");
                fragment.getPrefHelper().prefs.edit().putInt(key, viewerCta).apply();
                key = "sdfsdf";
                // Logs the whole raw JSON under the sdfsdf tag on each successful fetch.
                Log.d(key, "loadPremium: ".concat(json));
                key = "weekly_offer";

                String premiumOff = adConfig.getString("Premium_off");
                fragment.getPrefHelper().prefs.edit().putString(key, premiumOff).apply();
                key = "weekly_offer_text";
                String premiumText = adConfig.getString("Premium_text");
                fragment.getPrefHelper().prefs.edit().putString(key, premiumText).apply();
                key = "IsShowContinueBtn";
                // getBoolean also accepts the strings "true" and "false" in any case; this flag is
                // read back at the end to choose between loading the splash native ad and hiding
                // its container.
                boolean showContinueBtn = adConfig.getBoolean("Splash_Continue_btn");
                fragment.getPrefHelper().prefs.edit().putBoolean(key, showContinueBtn).apply();
                key = "IsPremiumShowFirstTimeAfterSplash";


                boolean premiumFirstTime = adConfig.getBoolean("Splash_premium_firstTime");
                fragment.getPrefHelper().prefs.edit().putBoolean(key, premiumFirstTime).apply();
                key = "getIsPremiumShowAllTimeAfterSplash";
                boolean premiumAllTime = adConfig.getBoolean("Splash_premium_allTime");
                fragment.getPrefHelper().prefs.edit().putBoolean(key, premiumAllTime).apply();
                key = "IsLanguageScreenShowFirstTimeAfterSplash";
                boolean languageFirstTime = adConfig.getBoolean("Splash_language_firstTime");
                fragment.getPrefHelper().prefs.edit().putBoolean(key, languageFirstTime).apply();
                key = "getIsLanguageScreenShowAllTimeAfterSplash";
                boolean languageAllTime = adConfig.getBoolean("Splash_language_allTime");
                fragment.getPrefHelper().prefs.edit().putBoolean(key, languageAllTime).apply();
                key = "IsShowDoneBtn";
                boolean showDoneBtn = adConfig.getBoolean("Language_Done_btn_show");
                fragment.getPrefHelper().prefs.edit().putBoolean(key, showDoneBtn).apply();
                key = "IsShowPremiumPop";
                boolean showPremiumPopup = adConfig.getBoolean("Premium_Popup_show");
                fragment.getPrefHelper().prefs.edit().putBoolean(key, showPremiumPopup).apply();
                key = "setTimeBaseAdTimerValue";

                int adTimerValue = adConfig.getInt("timebaseAdTimeControl");
                fragment.getPrefHelper().prefs.edit().putInt(key, adTimerValue).apply();
                key = "setIsDashboardAdmobNativeClick";
                boolean dashboardNativeClick = adConfig.getBoolean("Dashboard_admob_native_click");
                fragment.getPrefHelper().prefs.edit().putBoolean(key, dashboardNativeClick).apply();
                key = "setIsExitAdmobNativeClick";
                boolean exitNativeClick = adConfig.getBoolean("Exit_admob_native_click");
                fragment.getPrefHelper().prefs.edit().putBoolean(key, exitNativeClick).apply();
                key = "setIsLanguageAdmobNativeClick";
                boolean languageNativeClick = adConfig.getBoolean("Language_admob_native_click");
                fragment.getPrefHelper().prefs.edit().putBoolean(key, languageNativeClick).apply();
                key = "setIsViewerAdmobNativeClick";
                boolean viewerNativeClick = adConfig.getBoolean("Viewer_admob_native_click");
                fragment.getPrefHelper().prefs.edit().putBoolean(key, viewerNativeClick).apply();
                key = "setIsTrendingViewerAdmobNativeClick";
                boolean trendingNativeClick = adConfig.getBoolean("Trending_admob_native_click");
                fragment.getPrefHelper().prefs.edit().putBoolean(key, trendingNativeClick).apply();
                key = "setIsFilterAdmobNativeClick";
                boolean filterNativeClick = adConfig.getBoolean("Filter_admob_native_click");
                fragment.getPrefHelper().prefs.edit().putBoolean(key, filterNativeClick).apply();
                key = "setIsSplashAdmobNativeClick";
                boolean splashNativeClick = adConfig.getBoolean("splash_admob_native_click");
                fragment.getPrefHelper().prefs.edit().putBoolean(key, splashNativeClick).apply();
                key = "setIsGalleryAdmobNativeClick";
                boolean galleryNativeClick = adConfig.getBoolean("Gallery_admob_native_click");
                fragment.getPrefHelper().prefs.edit().putBoolean(key, galleryNativeClick).apply();
                // Reached only after every key above was stored without a JSONException.
                fragment.setAdTimerValue();
                String logTag = "sdfsdf";
                // Reads setTimeBaseAdTimer, not the setTimeBaseAdTimerValue key written above,
                // falling back to 1 when that key is absent.
                Log.d(logTag, "loadPremium: " + fragment.getPrefHelper().prefs.getInt("setTimeBaseAdTimer", 1));
                // Premium users get no splash ads: the native container is hidden and no
                // interstitial is started. isAdded() guards the binding access, and checkNotNull
                // throws if binding is still null.
                if (fragment.getPrefHelper().isPremium()) {
                    if (fragment.isAdded()) {
                        FragmentSplashBinding splashBinding = fragment.binding;
                        Intrinsics.checkNotNull(splashBinding);
                        splashBinding.nativeAdContainer.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // apply() updates the in-memory preferences at once, so this read sees the
                    // IsShowContinueBtn value stored above; false, also the default, hides the
                    // container instead. Example: Splash_Continue_btn true gives
                    // loadSplashNativeAd() and then the interstitial.
                    if (fragment.getPrefHelper().prefs.getBoolean("IsShowContinueBtn", false)) {
                        fragment.loadSplashNativeAd();
                    } else if (fragment.isAdded()) {
                        FragmentSplashBinding splashBinding = fragment.binding;
                        Intrinsics.checkNotNull(splashBinding);
                        splashBinding.nativeAdContainer.setVisibility(View.INVISIBLE);
                    }
                    Log.d(logTag, "loadPremium: ");
                    fragment.initializeInterstitialAd();
                }
            } catch (JSONException e) {
                // Parse errors are only logged, so after a bad config neither the native ad nor
                // the interstitial is loaded from here.
                e.printStackTrace();
                Log.d("sdfsdf", "JSONException: " + e.getMessage());
            }
        }
    }

}
