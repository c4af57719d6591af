package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: one SharedPreferences file holding the ad unit ids and flags that the remote
 * configuration writes, the purchase state and the user's choices.
 */
public class PrefHelper {
    public final SharedPreferences prefs;

    private PrefHelper(Context context) {
        // The application context keeps no activity alive; the file is the package name plus
        // "_prefs", private to the app.
        prefs = context.getApplicationContext().getSharedPreferences(context.getPackageName() + "_prefs", Context.MODE_PRIVATE);
    }

    /** The framework keeps one SharedPreferences per file, so every helper made here reads and writes the same store. */
    public static PrefHelper getInstance(Context context) {
        return new PrefHelper(context);
    }

    public boolean isPremium() {
        return prefs.getBoolean("isPremium", false);
    }

    public void setPremium(boolean premium) {
        // apply writes to disk in the background, but the new value is readable at once from the
        // in-memory store.
        prefs.edit().putBoolean("isPremium", premium).apply();
    }

    /** Ads are off for a premium user. */
    public boolean isAdFree() {
        // Ad-free and premium are one flag; there is no separate ad setting to clear.
        return isPremium();
    }

    /** The same premium flag, under the name the gallery reads. */
    public boolean isPremiumUser() {
        return isPremium();
    }

    /** The same premium flag, under the name PremFragment writes. */
    public void setPremiumActive(boolean premium) {
        setPremium(premium);
    }

    // One flag per plan, each set when the billing helpers find the plan bought and cleared when it is gone; the
    // paywalls call them xxxPurchased / xxxActive, the splash calls them purchased (lifetime, the one-time product),
    // subscribed (monthly plan) and upgraded (weekly plan). Premium is their OR, kept in "isPremium".
    public boolean isWeeklyPurchased() {
        return prefs.getBoolean("weeklyPurchased", false);
    }

    public void setWeeklyPurchased(boolean purchased) {
        prefs.edit().putBoolean("weeklyPurchased", purchased).apply();
    }

    public boolean isMonthlyPurchased() {
        return prefs.getBoolean("monthlyPurchased", false);
    }

    public void setMonthlyPurchased(boolean purchased) {
        prefs.edit().putBoolean("monthlyPurchased", purchased).apply();
    }

    public boolean isLifetimePurchased() {
        return prefs.getBoolean("lifetimePurchased", false);
    }

    public void setLifetimePurchased(boolean purchased) {
        prefs.edit().putBoolean("lifetimePurchased", purchased).apply();
    }

    public boolean isWeeklyActive() {
        return isWeeklyPurchased();
    }

    public void setWeeklyActive(boolean active) {
        setWeeklyPurchased(active);
    }

    public boolean isMonthlyActive() {
        return isMonthlyPurchased();
    }

    public void setMonthlyActive(boolean active) {
        setMonthlyPurchased(active);
    }

    public boolean isLifetimeActive() {
        return isLifetimePurchased();
    }

    public void setLifetimeActive(boolean active) {
        setLifetimePurchased(active);
    }

    public boolean isPurchased() {
        // "Purchased" means lifetime only, not any plan; isPremium answers for any plan.
        return isLifetimePurchased();
    }

    public void setPurchased(boolean purchased) {
        setLifetimePurchased(purchased);
    }

    public boolean isSubscribed() {
        // "Subscribed" means the monthly plan only.
        return isMonthlyPurchased();
    }

    public void setSubscribed(boolean subscribed) {
        setMonthlyPurchased(subscribed);
    }

    public boolean isUpgraded() {
        // "Upgraded" means the weekly plan only.
        return isWeeklyPurchased();
    }

    public void setUpgraded(boolean upgraded) {
        setWeeklyPurchased(upgraded);
    }

    // Plan prices from the store's product details: "monthly_p"/"weekly_p" the regular price (the paywall's renewal
    // text), "getMonthlyDiscounted_p"/"getWeaklyDiscounted_p" the price the plan cards show (the introductory price
    // when there is one).
    public void setMonthlyPrice(String price) {
        prefs.edit().putString("monthly_p", price).apply();
    }

    public void setMonthlyDiscountedPrice(String price) {
        prefs.edit().putString("getMonthlyDiscounted_p", price).apply();
    }

    public void setWeeklyPrice(String price) {
        prefs.edit().putString("weekly_p", price).apply();
    }

    public void setWeeklyDiscountedPrice(String price) {
        // The key is stored spelled exactly as here; a reader must use the same string or it finds
        // nothing.
        prefs.edit().putString("getWeaklyDiscounted_p", price).apply();
    }

    public String getSplashInt() {
        // Ad unit ids stay at the default until the remote configuration writes them.
        return prefs.getString("splashInt", "");
    }

    public String getDashboardInt() {
        return prefs.getString("dashboardInt", "");
    }

    /** A stored flag asking for the splash interstitial even while the splash is paused; off unless set. */
    public boolean shouldShowSplashAd() {
        return prefs.getBoolean("shouldShowSplashAd", false);
    }

    public void setAdTimerInterval(int interval) {
        prefs.edit().putInt("setTimeBaseAdTimer", interval).apply();
    }

    /** The effect mode the camera captures with ("warping_single" or "warping_multiple"). */
    public void setEffectMode(String mode) {
        prefs.edit().putString("warpingType", mode).apply();
    }

    public String getGalleryNative() {
        return prefs.getString("GalleryNative", "");
    }

    public int getAdLayoutTypeGallery() {
        // The layout types default to 8 and the click flags to true until the remote configuration
        // writes them.
        return prefs.getInt("AdLayoutTypeGallery", 8);
    }

    public boolean getIsGalleryAdmobNativeClick() {
        return prefs.getBoolean("setIsGalleryAdmobNativeClick", true);
    }

    public String getTrendingViewerNative() {
        return prefs.getString("TrendingViewerNative", "");
    }

    public int getAdLayoutTypeViewer() {
        return prefs.getInt("AdLayoutTypeViewer", 8);
    }

    public boolean getIsTrendingViewerAdmobNativeClick() {
        return prefs.getBoolean("setIsTrendingViewerAdmobNativeClick", true);
    }

    /** Camera: video mode (the capture button records the sweep) instead of photo mode; the camera writes the key. */
    public boolean isCapturingVideo() {
        return prefs.getBoolean("is_capturing_video_", false);
    }

    /** Camera: the sweep's stripe size in pixels per analyzed frame (the speed slider, at least 1). */
    public int getSpeed() {
        // 10 when the slider has never been moved.
        return prefs.getInt("speed", 10);
    }

    /**
     * setCount writes the "speed" key that getSpeed reads; no floor is applied on this path.
     */
    public void setCount(int speed) {
        prefs.edit().putInt("speed", speed).apply();
    }

    public String getDashboardNativeBanner() {
        return prefs.getString("dashboardNativeBanner", "");
    }
}
