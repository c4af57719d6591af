/*
 * Shows a premium plan screen with weekly, monthly and lifetime cards, stores their prices and
 * purchase state in shared preferences, and handles billing callbacks. onCreateView inflates the
 * binding; onViewCreated and every later view write depend on it. onViewCreated shows cached
 * prices, highlights the selected plan, starts the offer timer and attaches click handlers. The
 * helpers call back with SkuDetails, whose prices are saved to prefs and shown while the fragment
 * is added. Purchases set per-plan flags, and after a cancellation the premium flag is recomputed
 * from all three.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.listeners.ConfirmYesListener;
import app.listeners.DialogOrPremiumClickListener;
import app.listeners.MonthlyClickListener;

import com.android.billingclient.api.SkuDetails;
import app.logging.AnalyticsLogger;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

import app.databinding.PremiumBinding;

import kotlin.jvm.functions.Function0;

import ui.OfferCountDownTimer;
import ui.ScaleDownListener;
import ui.ScaleUpListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.listeners.ClickDismissOrPremiumListener;
import app.listeners.PremiumPlanClickListener;

import prefs.PrefHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import text.TextJoiner;

import app.viewmodel.MainViewModel;
import app.viewmodel.Resource;

public final class PremFragment extends Fragment
        implements
        BillingHelper.TrendingClickListener,
        DiscountHelper.DiscountListener,
        PurchaseHelper.PurchaseListener,
        AdsConsentHelper.AdsConsentListener {
    /**
     * selectPlan ignores this value, because any plan other than 1, 2 or 3 returns without
     * changing a card or any text.
     */
    public static final int NO_PLAN_INDEX = 0;
    // Constants
    private static final int WEEKLY_PLAN = 1;
    private static final int MONTHLY_PLAN = 2;
    private static final int LIFETIME_PLAN = 3;
    // View binding for the UI
    public PremiumBinding binding;
    /**
     * onViewCreated highlights this plan first, so by default the weekly card is raised and the
     * weekly renewal text is shown.
     */
    public int selectedPlan = WEEKLY_PLAN;
    /**
     * Latest details from the monthly and weekly price callbacks; each is null until its callback
     * arrives and is set even when the fragment is no longer added.
     */
    public SkuDetails monthlySkuDetails;
    public SkuDetails weeklySkuDetails;
    public SkuDetails lifetimeSkuDetails;
    // Helper classes
    public PurchaseHelper purchaseHelper;
    // ViewModel shared with the activity
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new PremViewModelStoreSupplier(this),
            new PremViewModelFactorySupplier(this),
            new PremCreationExtrasSupplier(this)
    );
    // Preferences helper
    public final Lazy prefHelperLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            // Built on first access, so it needs the fragment attached to a context; reading it
            // before attachment fails inside requireContext.
            return PrefHelper.getInstance(PremFragment.this.requireContext());
        }
    });
    /**
     * The lazy value is resolved on the first call, and the null check throws instead of returning
     * a null helper.
     */
    public final PrefHelper getPrefHelper() {
        Object value = prefHelperLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-prefHelper>(...)");
        return (PrefHelper) value;
    }

    /**
     * Assigned in onViewCreated; the AdsConsentHelper built there is not kept in a field.
     */
    public BillingHelper billingHelper;
    public DiscountHelper discountHelper;

    public PremFragment() {
    }

    /**
     * Resolves MainViewModel from the activity's store, factory and extras, so the instance is
     * shared with the activity; the first call needs the fragment attached.
     */
    public final MainViewModel getViewModel() {
                return (MainViewModel) viewModel.getValue();
    }
    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Logs the screen view and raises showAdLiveFlag through the shared view model before any
        // helper is created.
        AnalyticsLogger.logEvent(requireActivity(), "sp_prem_show");
        getViewModel().showAdLiveFlag.setValue(new Resource(Boolean.TRUE));
        // Initialize helpers
        this.purchaseHelper = new PurchaseHelper(requireActivity(), this);
        new AdsConsentHelper(requireActivity(), this);
        this.billingHelper = new BillingHelper(requireActivity(), this);
        this.discountHelper = new DiscountHelper(requireActivity(), this);
        // Display discounted prices stored in prefs
        String monthlyPrice = getPrefHelper().prefs.getString("getMonthlyDiscounted_p", "$20");
        this.binding.monthlyPriceText.setText(monthlyPrice);

        String weeklyPrice = getPrefHelper().prefs.getString("getWeaklyDiscounted_p", "$10");
        this.binding.weeklyPriceText.setText(weeklyPrice);

        String lifetimePrice = getPrefHelper().prefs.getString("lifetime_p", "$30");
        this.binding.lifetimePriceText.setText(lifetimePrice);


        // Runs before any click listener is attached, so the screen opens with one card raised and
        // its renewal text already filled.
        selectPlan(this.selectedPlan);
        // A failure while posting the timer signal or starting the timer is printed and swallowed,
        // so the click listeners below are still attached.
        try {
            // Update LiveData to indicate timer started
            getViewModel().titleLiveData.setValue("TIMER_STARTED");
            CountDownTimer timer = new OfferCountDownTimer(this);
            timer.cancel();
            timer.start();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Set button click listeners
        this.binding.cancelButton.setOnClickListener(new MonthlyClickListener(1, this));
        this.binding.continueButton.setOnClickListener(new ConfirmYesListener(1, this));

        // Set card click listeners
        this.binding.monthlyCardRadioBtn.setOnClickListener(new ClickDismissOrPremiumListener(2, this));
        this.binding.weeklyCardRadioBtn.setOnClickListener(new PremiumPlanClickListener(1, this));
        this.binding.lifetimeCardRadioBtn.setOnClickListener(new DialogOrPremiumClickListener(1, this));
    }

    @SuppressLint("ResourceAsColor")
    public final void selectPlan(int plan) {
        TextView descriptionView;
        StringBuilder sb;
        String suffix;
        String description;
        String renewalText;
        if (plan == LIFETIME_PLAN) {
            // Lifetime selected
            ConstraintLayout constraintLayout = this.binding.lifetimeCardRadioBtn;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.lifetimeCardRadioBtn");
            animateCardUp(constraintLayout);
            ConstraintLayout weeklyMonthlyLayout = this.binding.monthlyCardRadioBtn;
            Intrinsics.checkNotNullExpressionValue(weeklyMonthlyLayout, "binding.monthlyCardRadioBtn");
            animateCardDown(weeklyMonthlyLayout);
            ConstraintLayout weeklyCardLayout = this.binding.weeklyCardRadioBtn;
            Intrinsics.checkNotNullExpressionValue(weeklyCardLayout, "binding.weeklyCardRadioBtn");
            animateCardDown(weeklyCardLayout);

            // Lifetime plan shows no description
            this.binding.descriptionText.setText("");
            // Returning here skips the shared join below, which needs a description and a target
            // view.
            return;
        } else if (plan == MONTHLY_PLAN){
        // Monthly selected
            ConstraintLayout constraintLayout = this.binding.monthlyCardRadioBtn;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.monthlyCardRadioBtn");
            animateCardUp(constraintLayout);
            ConstraintLayout weeklyMonthlyLayout = this.binding.weeklyCardRadioBtn;
            Intrinsics.checkNotNullExpressionValue(weeklyMonthlyLayout, "binding.weeklyCardRadioBtn");
            animateCardDown(weeklyMonthlyLayout);
            ConstraintLayout weeklyCardLayout = this.binding.lifetimeCardRadioBtn;
            Intrinsics.checkNotNullExpressionValue(weeklyCardLayout, "binding.lifetimeCardRadioBtn");
            animateCardDown(weeklyCardLayout);

            // Update description
            String part1 = getString(R.string.after_30_days_auto_renews_at_monthly_part1);
            Intrinsics.checkNotNullExpressionValue(part1, "getString(R.string.after…_renews_at_monthly_part1)");
            String part2 = getString(R.string.billed_every_month_cancel_anytime_monthly_part2);
            Intrinsics.checkNotNullExpressionValue(part2, "getString(R.string.bille…el_anytime_monthly_part2)");
            // No space is inserted before part2; if monthly_p is unset, the text is part1, then
            // "--", then part2.
            renewalText = part1 + getPrefHelper().prefs.getString("monthly_p", "--").toString() + part2;
            descriptionView = this.binding.descriptionText;
            Intrinsics.checkNotNull(descriptionView);
            sb = new StringBuilder();
            suffix = "";
            description = renewalText;
        } else if (plan == WEEKLY_PLAN) {
            // Weekly selected
            ConstraintLayout constraintLayout = this.binding.weeklyCardRadioBtn;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.weeklyCardRadioBtn");
            animateCardUp(constraintLayout);
            ConstraintLayout weeklyMonthlyLayout = this.binding.monthlyCardRadioBtn;
            Intrinsics.checkNotNullExpressionValue(weeklyMonthlyLayout, "binding.monthlyCardRadioBtn");
            animateCardDown(weeklyMonthlyLayout);
            ConstraintLayout weeklyCardLayoutTwo = this.binding.lifetimeCardRadioBtn;
            Intrinsics.checkNotNullExpressionValue(weeklyCardLayoutTwo, "binding.lifetimeCardRadioBtn");
            animateCardDown(weeklyCardLayoutTwo);

            // Update description
            String part1 = getString(R.string.after_7_days_auto_renews_at_week_text_part1);
            Intrinsics.checkNotNullExpressionValue(part1, "getString(R.string.after…enews_at_week_text_part1)");
            String part2 = getString(R.string.billed_every_week_cancel_anytime_weekly_text_part2);
            Intrinsics.checkNotNullExpressionValue(part2, "getString(R.string.bille…nytime_weekly_text_part2)");
            // A space goes before part2, so a stored "$4.99" yields part1, "$4.99", a space, then
            // part2.
            renewalText = part1 + getPrefHelper().prefs.getString("weekly_p", "--").toString() + " " + part2;
            descriptionView = this.binding.descriptionText;
            Intrinsics.checkNotNull(descriptionView);
            sb = new StringBuilder();
            suffix = "";
            description = renewalText;
        } else {
            return;
        }
        // sb is always fresh and suffix always empty, so the result depends only on description.
        String text = TextJoiner.join(sb, description, suffix);
        descriptionView.setText(text);
    }


    // Scale card up when selected
    public final void animateCardUp(ConstraintLayout card) {
        float scaleX = card.getScaleX();
        float scaleY = card.getScaleY();
        Animation animation = new ScaleAnimation(
                scaleX, 1.1f,
                scaleY, 1.1f,
                1, 0.5f,
                1, 0.5f);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(200L);
        valueAnimator.addUpdateListener(new ScaleUpListener(scaleX, scaleY, card));
        valueAnimator.start();
        animation.setDuration(200L);
        animation.setFillAfter(true);
        card.startAnimation(animation);
    }

    // Scale card down when not selected
    public final void animateCardDown(ConstraintLayout card) {
        float scaleX = card.getScaleX();
        float scaleY = card.getScaleY();
        Animation animation = new ScaleAnimation(
                scaleX, 0.9f,
                scaleY, 0.9f,
                1, 0.5f,
                1, 0.5f);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(200L);
        valueAnimator.addUpdateListener(new ScaleDownListener(scaleX, scaleY, card));
        valueAnimator.start();
        animation.setDuration(200L);
        animation.setFillAfter(true);
        card.startAnimation(animation);
    }

    @Override
    public void onWeeklyPriceSaved(SkuDetails skuDetails) {
        // Price saved for weekly plan
        String price = skuDetails != null ? skuDetails.b() : null;
        if (price == null) {
            price = "-";
        }
        getPrefHelper().prefs.edit().putString("weekly_pD", price).apply();
    }

    /**
     * Saves b() under lifetime_p whether or not the fragment is added, and refreshes the text only
     * while added. Null details save "-", and the text then shows "-", not the $30 fallback,
     * because the key now exists.
     */
    public void onLifetimeSkuDetails(SkuDetails skuDetails) {
        // Store lifetime plan details
        this.lifetimeSkuDetails = skuDetails;
        String price = skuDetails != null ? skuDetails.b() : null;
        if (price == null) {
            price = "-";
        }
        getPrefHelper().prefs.edit().putString("lifetime_p", price).apply();

        // Update UI with price
        if (T()) {
            PremiumBinding premiumBinding = this.binding;
            // Throws if the fragment is added but the binding was never inflated.
            Intrinsics.checkNotNull(premiumBinding);
            TextView priceText = premiumBinding.lifetimePriceText;
            if (priceText != null) {
                priceText.setText(getPrefHelper().prefs.getString("lifetime_p", "$30"));
            }
        }
    }

    /**
     * Only while added, saves two monthly prices: when a() is empty both get b(); otherwise the
     * plain price gets a() and the discounted price gets b(). Null details fail the empty test, so
     * both become "-". Unlike the lifetime callback, nothing is saved when not added.
     */
    public void onMonthlySkuDetails(SkuDetails skuDetails) {
        this.monthlySkuDetails = skuDetails;
        if (T()) {
            if (Intrinsics.areEqual(skuDetails != null ? skuDetails.a() : null, "")) {
                // Empty value: store the price in both entries
                PrefHelper prefHelper = getPrefHelper();
                String price = skuDetails != null ? skuDetails.b() : null;
                if (price == null) {
                    price = "-";
                }
                prefHelper.setMonthlyDiscountedPrice(price);
                PrefHelper prefHelper2 = getPrefHelper();
                String price2 = skuDetails != null ? skuDetails.b() : null;
                prefHelper2.setMonthlyPrice(price2 == null ? "-" : price2);
            } else {
                // Store both values
                PrefHelper prefHelper3 = getPrefHelper();
                String sku = skuDetails != null ? skuDetails.a() : null;
                if (sku == null) {
                    sku = "-";
                }
                prefHelper3.setMonthlyPrice(sku);
                PrefHelper prefHelper4 = getPrefHelper();
                String price3 = skuDetails != null ? skuDetails.b() : null;
                prefHelper4.setMonthlyDiscountedPrice(price3 == null ? "-" : price3);
            }

            // Show discounted price in UI
            PremiumBinding premiumBinding = this.binding;
            Intrinsics.checkNotNull(premiumBinding);
            // The shown value is read back from getMonthlyDiscounted_p, with $20 when that key is
            // absent, not taken from b() directly.
            Object monthlyPrice = getPrefHelper().prefs.getString("getMonthlyDiscounted_p", "$20");
            premiumBinding.monthlyPriceText.setText((String) monthlyPrice);
        }
    }

    @Override
    public void onWeeklySkuDetails(SkuDetails skuDetails) {
        this.weeklySkuDetails = skuDetails;
        if (T()) {
            if (Intrinsics.areEqual(skuDetails != null ? skuDetails.a() : null, "")) {
                // Empty value: store the price in both entries
                PrefHelper prefHelper = getPrefHelper();
                String price = skuDetails != null ? skuDetails.b() : null;
                if (price == null) {
                    price = "-";
                }
                prefHelper.setWeeklyDiscountedPrice(price);
                PrefHelper prefHelper2 = getPrefHelper();
                String price2 = skuDetails != null ? skuDetails.b() : null;
                prefHelper2.setWeeklyPrice(price2 == null ? "-" : price2);
            } else {
                // Store both values
                PrefHelper prefHelper3 = getPrefHelper();
                String sku = skuDetails != null ? skuDetails.a() : null;
                if (sku == null) {
                    sku = "-";
                }
                prefHelper3.setWeeklyPrice(sku);
                PrefHelper prefHelper4 = getPrefHelper();
                String price3 = skuDetails != null ? skuDetails.b() : null;
                prefHelper4.setWeeklyDiscountedPrice(price3 == null ? "-" : price3);
            }

            // Show discounted price in UI
            PremiumBinding premiumBinding = this.binding;
            Intrinsics.checkNotNull(premiumBinding);
            // Uses the same key and $10 fallback as onViewCreated, so the price saved here is the
            // one shown when the screen next opens.
            Object weeklyPrice = getPrefHelper().prefs.getString("getWeaklyDiscounted_p", "$10");
            premiumBinding.weeklyPriceText.setText((String) weeklyPrice);
        }
    }

    /**
     * Clears the monthly flag and recomputes premium, so premium stays on while the weekly or
     * lifetime plan is still active.
     */
    public void onMonthlyCancelled() {
        // Handle cancellation of monthly plan
        getPrefHelper().setMonthlyActive(false);
        refreshSubscriptionState();
    }

    @Override
    public void onWeeklyCancelled() {
        // Handle cancellation of weekly plan
        getPrefHelper().setWeeklyActive(false);
        refreshSubscriptionState();
    }

    /**
     * Clears the lifetime flag and recomputes premium; onLifetimePurchaseCancelled does exactly
     * the same.
     */
    public void onLifetimeCancelled() {
        // Handle cancellation of lifetime plan
        getPrefHelper().setLifetimeActive(false);
        refreshSubscriptionState();
    }

    @Override
    public void onLifetimePurchaseCancelled() {
        // Handle cancellation of lifetime plan
        getPrefHelper().setLifetimeActive(false);
        refreshSubscriptionState();
    }

    /**
     * Sets the plan flag and premium directly; no recompute is needed because one active plan
     * already makes premium true.
     */
    public void onMonthlyPurchased() {
        // Activate monthly plan and premium
        getPrefHelper().setMonthlyActive(true);
        getPrefHelper().setPremiumActive(true);    }

    public void onLifetimePurchased() {
        // Activate lifetime plan and premium
        getPrefHelper().setLifetimeActive(true);
        getPrefHelper().setPremiumActive(true);
    }

    @Override
    public void onWeeklyPlanPurchased() {
        // Activate weekly plan and premium
        getPrefHelper().setWeeklyActive(true);
        getPrefHelper().setPremiumActive(true);
    }

    @Override
    public void onLifetimeUnlocked() {
        // Activate lifetime plan and premium
        getPrefHelper().setLifetimeActive(true);
        getPrefHelper().setPremiumActive(true);
    }

    // BillingHelper's (monthly) and DiscountHelper's (lifetime) callbacks, handed on to this screen's names for them.
    @Override
    public void onMonthlyDetails(SkuDetails skuDetails) { onMonthlySkuDetails(skuDetails); }

    /**
     * Forwards to onMonthlyPurchased, which sets the monthly and premium flags.
     */
    @Override
    public void onWeeklyPurchased() {
        onMonthlyPurchased();
    }

    /**
     * Forwards to onMonthlyCancelled, which clears the monthly flag and recomputes premium.
     */
    @Override
    public void onWeeklyRevoked() { onMonthlyCancelled(); }

    @Override
    public void onDiscountDetails(SkuDetails skuDetails) { onLifetimeSkuDetails(skuDetails); }

    /**
     * DiscountHelper's purchase and revoke callbacks map to the lifetime purchase and lifetime
     * cancellation.
     */
    @Override
    public void onDiscountPurchased() { onLifetimePurchased(); }

    @Override
    public void onDiscountRevoked() { onLifetimeCancelled(); }

    /**
     * Makes premium equal to the OR of the three plan flags: one active plan sets it true and none
     * sets it false, so monthly off with weekly on gives true.
     */
    public final void refreshSubscriptionState() {
        // Check if any subscription is active
        boolean premiumActive = getPrefHelper().isMonthlyActive() ||
                getPrefHelper().isWeeklyActive() ||
                getPrefHelper().isLifetimeActive();

        // Update premium status
        if (premiumActive) {
            getPrefHelper().setPremiumActive(true);
        }
        if (!getPrefHelper().isMonthlyActive() && !getPrefHelper().isWeeklyActive() && !getPrefHelper().isLifetimeActive()) {
            getPrefHelper().setPremiumActive(false);
        }
    }

    // Inflate UI layout
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates the layout and stores the binding before returning its root.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        PremiumBinding premiumBinding = PremiumBinding.inflate(inflater, container);
        this.binding = premiumBinding;
        ConstraintLayout root = premiumBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    // Lifecycle callback that only marks the base call as made
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // isAdded() under the name the price callbacks use.
    public final boolean T() { return isAdded(); }
}
