/*
 * Shows a paywall with three plans, weekly, monthly and lifetime, as cards. onCreateView inflates
 * the binding, and onViewCreated builds the four helpers with this fragment as their listener,
 * shows cached prices from PrefHelper and wires the buttons. Helper callbacks store the SkuDetails
 * they bring and write derived price strings to PrefHelper; while the fragment is added, they also
 * refresh the price text from the stored keys. Purchase callbacks set one plan's flag and premium,
 * and revoke callbacks clear a flag and recompute premium from all three. MainViewModel comes from
 * the activity's scope, so its state outlives this view.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium;

import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentActivity;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.logging.AnalyticsLogger;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

import app.databinding.PremiumBinding;

import kotlin.jvm.functions.Function0;


import kotlin.Lazy;
import kotlin.LazyKt;

import app.listeners.ActionClickListener;
import app.listeners.ClickDispatcher;
import app.listeners.DoneClickListener;
import app.listeners.FragmentClickListener;
import app.listeners.ViewClickListener;

import prefs.PrefHelper;

import ui.OfferCountDownTimer;
import ui.ScaleDownListener;
import ui.ScaleUpListener;

import app.viewmodel.MainViewModel;
import app.viewmodel.Resource;

public final class PremiumFragment extends Fragment implements BillingHelper.TrendingClickListener, DiscountHelper.DiscountListener, PurchaseHelper.Listener, AdsConsentHelper.Listener {
    public PremiumBinding binding;
    public BillingHelper billingHelper;
    public DiscountHelper discountHelper;
    /**
     * This is the plan whose card is enlarged: 1 weekly, 2 monthly, 3 lifetime, as updateSelection
     * reads it. Any other value matches no case and leaves the cards and text as they are.
     * onViewCreated reapplies it, so a recreated view keeps this instance's last choice.
     */
    public int selectedPlan;
    /**
     * Resolved on the first mainViewModel() call through the three providers built in the
     * constructor, all of which read the activity, so the fragment must be attached then.
     */
    public final ViewModelLazy viewModel;
    public PurchaseHelper purchaseHelper;
    public AdsConsentHelper adsConsentHelper;
    /**
     * Each of these holds the last SkuDetails its callback delivered and is null until then; a
     * callback carrying null overwrites an earlier value.
     */
    public com.android.billingclient.api.SkuDetails monthlyDetails;
    public com.android.billingclient.api.SkuDetails weeklyDetails;
    public com.android.billingclient.api.SkuDetails lifetimeDetails;
    public com.android.billingclient.api.SkuDetails weeklyDiscountDetails;
    /** The same details under the names the Done button's listener reads (by helper); set together with the above. */
    public com.android.billingclient.api.SkuDetails billingSkuDetails;
    public com.android.billingclient.api.SkuDetails purchaseSkuDetails;
    public com.android.billingclient.api.SkuDetails discountSkuDetails;

    /**
     * Static, so a single flag covers every instance: true from onViewCreated until any instance's
     * onDestroyView.
     */
    public static boolean isViewActive = false;
    /** Dismissed by DelayedAction kind 3 when set. */
    public PremiumCallback callback;
    /**
     * Builds PrefHelper on the first prefHelper() call, and later calls reuse it; requireContext
     * throws if that first call comes while the fragment is detached.
     */
    public final Lazy prefHelperLazy = LazyKt.lazy(new Function0<PrefHelper>() {
        @Override
        public PrefHelper invoke() {
            return PrefHelper.getInstance(PremiumFragment.this.requireContext());
        }
    });

    /**
     * Weekly (1) is the starting selection for a new instance.
     */
    public PremiumFragment() {
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
        selectedPlan = 1;
    }


    /**
     * Enlarges the chosen card, shrinks the other two and rewrites the description, so it needs a
     * live binding. Example for plan 1 with nothing stored under "weekly_p": part1 + "--" + " " +
     * part2. Plan 2 joins its parts without an added space, and plan 3 empties the text.
     */
    @SuppressLint("ResourceAsColor")
    public final void updateSelection(int plan) {
        switch (plan) {
            case 1:
                scaleUpCard(this.binding.weeklyCardRadioBtn);
                scaleDownCard(this.binding.monthlyCardRadioBtn);
                scaleDownCard(this.binding.lifetimeCardRadioBtn);
                String weeklyPart1 = getString(R.string.after_7_days_auto_renews_at_week_text_part1);
                String weeklyPart2 = getString(R.string.billed_every_week_cancel_anytime_weekly_text_part2);
                String weeklyPrice = prefHelper().prefs.getString("weekly_p", "--").toString();
                String weeklyText = weeklyPart1 + weeklyPrice + " " + weeklyPart2;
                TextView subText = binding.descriptionText;
                subText.setText(weeklyText + "");
                break;
            case 2:
                scaleUpCard(this.binding.monthlyCardRadioBtn);
                scaleDownCard(this.binding.weeklyCardRadioBtn);
                scaleDownCard(this.binding.lifetimeCardRadioBtn);
                String monthlyPart1 = getString(R.string.after_30_days_auto_renews_at_monthly_part1);
                String monthlyPart2 = getString(R.string.billed_every_month_cancel_anytime_monthly_part2);
                String monthlyPrice = prefHelper().prefs.getString("monthly_p", "--").toString();

                String monthlyText = monthlyPart1 + monthlyPrice + monthlyPart2;

                TextView textView = binding.descriptionText;
                textView.setText(monthlyText + "");
                break;
            case 3:

                scaleUpCard(this.binding.lifetimeCardRadioBtn);
                scaleDownCard(this.binding.monthlyCardRadioBtn);
                scaleDownCard(this.binding.weeklyCardRadioBtn);
                TextView textView1 = binding.descriptionText;
                textView1.setText("");
        }
    }

    /**
     * Stores the details in both fields even when detached; prices are saved and shown only while
     * T(), that is isAdded(), is true.
     */
    @Override
    public final void onMonthlyDetails(com.android.billingclient.api.SkuDetails skuDetails) {
        this.monthlyDetails = skuDetails;
        this.billingSkuDetails = skuDetails;
        if (T()) {
            // When a() is "", both monthly prices get b(); otherwise the discounted price gets a()
            // and the regular one gets b(). Null details yield null, which is not "", so the else
            // branch saves "-" for both.
            if ("".equals(skuDetails == null ? null : skuDetails.a())) {
                PrefHelper prefHelper = prefHelper();
                String price = skuDetails == null ? null : skuDetails.b();
                if (price == null) {
                    price = "-";
                }
                prefHelper.setMonthlyPrice(price);
                PrefHelper prefHelper2 = prefHelper();
                String fallbackPrice = skuDetails == null ? null : skuDetails.b();
                if (fallbackPrice == null) {
                    fallbackPrice = "-";
                }
                prefHelper2.setMonthlyDiscountedPrice(fallbackPrice);
            } else {
                PrefHelper prefHelper3 = prefHelper();
                String discountedPrice = skuDetails == null ? null : skuDetails.a();
                if (discountedPrice == null) {
                    discountedPrice = "-";
                }
                prefHelper3.setMonthlyDiscountedPrice(discountedPrice);
                PrefHelper prefHelper4 = prefHelper();
                String regularPrice = skuDetails == null ? null : skuDetails.b();
                if (regularPrice == null) {
                    regularPrice = "-";
                }
                prefHelper4.setMonthlyPrice(regularPrice);
            }
            PremiumBinding binding = this.binding;
            TextView monthlyPrice = binding.monthlyPriceText;
            // Shows whatever "getMonthlyDiscounted_p" holds, or "$20" when that key has never been
            // written.
            String string = prefHelper().prefs.getString("getMonthlyDiscounted_p", "$20");

            monthlyPrice.setText(string);
        }
    }

    /**
     * Drops the binding along with the view, so until the next onCreateView any read of binding
     * gets null; isViewActive turns false for all instances.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        isViewActive = false;
        binding = null;
    }

    /**
     * Mirrors onMonthlyDetails for the weekly plan: the same empty-a() rule and "-" fallbacks,
     * saved with the weekly setters, then shown from "getWeaklyDiscounted_p" with "$10" as the
     * default.
     */
    @Override
    public final void onWeeklyDetails(com.android.billingclient.api.SkuDetails skuDetails) {
        this.weeklyDetails = skuDetails;
        this.purchaseSkuDetails = skuDetails;
        if (T()) {
            if ("".equals(skuDetails == null ? null : skuDetails.a())) {
                PrefHelper prefHelper = prefHelper();
                String price = skuDetails == null ? null : skuDetails.b();
                if (price == null) {
                    price = "-";
                }
                prefHelper.setWeeklyPrice(price);
                PrefHelper prefHelper2 = prefHelper();
                String fallbackPrice = skuDetails == null ? null : skuDetails.b();
                if (fallbackPrice == null) {
                    fallbackPrice = "-";
                }
                prefHelper2.setWeeklyDiscountedPrice(fallbackPrice);
            } else {
                PrefHelper prefHelper3 = prefHelper();
                String discountedPrice = skuDetails == null ? null : skuDetails.a();
                if (discountedPrice == null) {
                    discountedPrice = "-";
                }
                prefHelper3.setWeeklyDiscountedPrice(discountedPrice);
                PrefHelper prefHelper4 = prefHelper();
                String regularPrice = skuDetails == null ? null : skuDetails.b();
                if (regularPrice == null) {
                    regularPrice = "-";
                }
                prefHelper4.setWeeklyPrice(regularPrice);
            }
            PremiumBinding binding = this.binding;
            TextView weeklyPrice = binding.weeklyPriceText;
            String string = prefHelper().prefs.getString("getWeaklyDiscounted_p", "$10");

            weeklyPrice.setText(string);
        }
    }

    /**
     * Relies on the binding set in onCreateView. Prices first appear from PrefHelper, falling back
     * to "$20", "$10" and "$30", and change only when helper callbacks arrive.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // splashPending is cleared before logging, so the event fires once per view model and
        // later view creations in the same activity skip it.
        if (mainViewModel().splashPending) {
            mainViewModel().splashPending = false;
            AnalyticsLogger.logEvent(requireActivity(), "sp_dash_prem");
        }

        Log.d("sdfkskdjf", "onViewCreated: ");
        mainViewModel().liveFlagY.setValue(new Resource<>(true));
        isViewActive = true;
        // Every view creation builds a fresh set of helpers, each with its own billing client, and
        // all of them report back to this fragment.
        purchaseHelper = new PurchaseHelper(p0(), this);
        adsConsentHelper = new AdsConsentHelper(requireActivity(), this);
        billingHelper = new BillingHelper(p0(), this);
        discountHelper = new DiscountHelper(p0(), this);
        PremiumBinding monthlyBinding = this.binding;
        TextView monthlyPriceText = monthlyBinding.monthlyPriceText;
        String monthlyDiscounted = prefHelper().prefs.getString("getMonthlyDiscounted_p", "$20");

        monthlyPriceText.setText(monthlyDiscounted);
        PremiumBinding weeklyBinding = this.binding;
        TextView weeklyPriceText = weeklyBinding.weeklyPriceText;
        String weeklyDiscounted = prefHelper().prefs.getString("getWeaklyDiscounted_p", "$10");

        weeklyPriceText.setText(weeklyDiscounted);
        PremiumBinding lifetimeBinding = this.binding;
        TextView lifetimePriceText = lifetimeBinding.lifetimePriceText;
        String lifetimePrice = prefHelper().prefs.getString("lifetime_p", "$30");

        lifetimePriceText.setText(lifetimePrice);
        // Drawn after the prices, using whichever plan this instance last held.
        updateSelection(selectedPlan);
        // Any exception while starting the offer timer is printed and swallowed, so the click
        // handlers below are still attached.
        try {
            mainViewModel().titleLiveData.setValue("TIMER_STARTED");
            CountDownTimer timer = new OfferCountDownTimer(this);
            timer.cancel();
            timer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Handlers are attached last, after the prices and initial selection are drawn, and each
        // one receives this fragment.
        PremiumBinding premiumBinding = this.binding;
        premiumBinding.cancelButton.setOnClickListener(new ViewClickListener(1, this));
        PremiumBinding premiumBinding2 = this.binding;
        premiumBinding2.continueButton.setOnClickListener(new DoneClickListener(1, this));
        PremiumBinding premiumBinding3 = this.binding;
        premiumBinding3.monthlyCardRadioBtn.setOnClickListener(new ClickDispatcher(3, this));
        PremiumBinding premiumBinding4 = this.binding;
        premiumBinding4.weeklyCardRadioBtn.setOnClickListener(new FragmentClickListener(1, this));
        PremiumBinding premiumBinding5 = this.binding;
        premiumBinding5.lifetimeCardRadioBtn.setOnClickListener(new ActionClickListener(2, this));
    }

    /**
     * Saves b(), or "-" when it or the details are null, straight under "weekly_pD". There is no
     * isAdded() check and no text update, and apply() writes asynchronously.
     */
    @Override
    public final void onWeeklyDiscountDetails(com.android.billingclient.api.SkuDetails skuDetails) {
        this.weeklyDiscountDetails = skuDetails;
        PrefHelper prefHelper = prefHelper();
        String price = skuDetails == null ? null : skuDetails.b();
        if (price == null) {
            price = "-";
        }
        prefHelper.prefs.edit().putString("weekly_pD", price).apply();
    }

    /**
     * Saves the lifetime price under "lifetime_p" even when detached, then refreshes the card text
     * only while added. Because the key is always written, a null b() later shows "-" rather than
     * the "$30" default.
     */
    @Override
    public final void onDiscountDetails(com.android.billingclient.api.SkuDetails skuDetails) {
        this.lifetimeDetails = skuDetails;
        this.discountSkuDetails = skuDetails;
        PrefHelper prefHelper = prefHelper();
        String price = skuDetails == null ? null : skuDetails.b();
        if (price == null) {
            price = "-";
        }
        prefHelper.prefs.edit().putString("lifetime_p", price).apply();
        if (T()) {
            PremiumBinding binding = this.binding;
            TextView lifetimeCardSideTxt = binding.lifetimePriceText;
            if (lifetimeCardSideTxt != null) {

                String string = prefHelper().prefs.getString("lifetime_p", "$30");

                lifetimeCardSideTxt.setText(string);
            }
        }
    }

    /**
     * Clears the monthly flag, not a weekly one, then recomputes premium from all three flags.
     */
    @Override
    public final void onWeeklyRevoked() {
        prefHelper().setMonthlyPurchased(false);
        updatePremiumState();
    }

    @Override
    public final void onDiscountRevoked() {
        prefHelper().setLifetimePurchased(false);
        updatePremiumState();
    }

    /**
     * Both this and onWeeklyOfferRevoked clear the weekly flag before recomputing premium.
     */
    @Override
    public final void onWeeklyPlanRevoked() {
        prefHelper().setWeeklyPurchased(false);
        updatePremiumState();
    }

    @Override
    public final void onWeeklyOfferRevoked() {
        prefHelper().setWeeklyPurchased(false);
        updatePremiumState();
    }

    /**
     * The binding is assigned before the root is returned, so onViewCreated and later callbacks
     * can reach its views.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ConstraintLayout constraintLayout = (binding = PremiumBinding.inflate(layoutInflater, viewGroup)).root;
        return constraintLayout;
    }

    /**
     * Purchase callbacks set their plan flag and premium directly, without calling
     * updatePremiumState.
     */
    @Override
    public final void onWeeklyPlanPurchased() {
        prefHelper().setWeeklyPurchased(true);
        prefHelper().setPremium(true);
    }

    /**
     * Sets the monthly flag despite its name, then premium.
     */
    @Override
    public final void onWeeklyPurchased() {
        prefHelper().setMonthlyPurchased(true);
        prefHelper().setPremium(true);
    }

    @Override
    public final void onWeeklyOfferPurchased() {
        prefHelper().setWeeklyPurchased(true);
        prefHelper().setPremium(true);
    }

    @Override
    public final void onDiscountPurchased() {
        prefHelper().setLifetimePurchased(true);
        prefHelper().setPremium(true);
    }

    /**
     * Premium becomes the OR of the weekly, monthly and lifetime flags; the two conditions are
     * exact opposites, so exactly one branch writes. Example: weekly false, monthly true and
     * lifetime false sets premium true, while all three false sets it false.
     */
    public final void updatePremiumState() {
        if (prefHelper().isWeeklyPurchased() || prefHelper().isMonthlyPurchased() || prefHelper().isLifetimePurchased()) {
            prefHelper().setPremium(true);
        }
        if (!prefHelper().isWeeklyPurchased() && !prefHelper().isMonthlyPurchased() && !prefHelper().isLifetimePurchased()) {
            prefHelper().setPremium(false);
        }
    }

    /**
     * Starts two 200 ms animations together. One is a ScaleAnimation from the view's current
     * scaleX/scaleY to 1.1 about its centre (type 1 is Animation.RELATIVE_TO_SELF, pivot 0.5),
     * held after it ends by setFillAfter. The other is a 0-to-1 ValueAnimator whose
     * ScaleUpListener receives the starting scales and the layout.
     */
    public final void scaleUpCard(ConstraintLayout constraintLayout) {
        float beginScaleX = constraintLayout.getScaleX();
        float beginScaleY = constraintLayout.getScaleY();
        float endScaleX = 1.1f;
        float endScaleY = 1.1f;
        float pivotX = 0.5f;
        float pivotY = 0.5f;
        ScaleAnimation scaleAnimation = new ScaleAnimation(beginScaleX, endScaleX, beginScaleY, endScaleY, 1, pivotX, 1, pivotY);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(new ScaleUpListener(beginScaleX, beginScaleY, constraintLayout));
        animator.start();
        scaleAnimation.setDuration(200);
        scaleAnimation.setFillAfter(true);
        constraintLayout.startAnimation(scaleAnimation);
    }

    /**
     * Works like scaleUpCard but targets 0.9 and uses ScaleDownListener; starting values again
     * come from scaleX/scaleY, not from any transform a filled ScaleAnimation left behind.
     */
    public final void scaleDownCard(ConstraintLayout constraintLayout) {
        float beginScaleX = constraintLayout.getScaleX();
        float beginScaleY = constraintLayout.getScaleY();
        float endScaleX = 0.9f;
        float endScaleY = 0.9f;
        float pivotX = 0.5f;
        float pivotY = 0.5f;
        ScaleAnimation scaleAnimation = new ScaleAnimation(beginScaleX, endScaleX, beginScaleY, endScaleY, 1, pivotX, 1, pivotY);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(new ScaleDownListener(beginScaleX, beginScaleY, constraintLayout));
        animator.start();
        scaleAnimation.setDuration(200);
        scaleAnimation.setFillAfter(true);
        constraintLayout.startAnimation(scaleAnimation);
    }

    public final PrefHelper prefHelper() {
        Object value = this.prefHelperLazy.getValue();
        return (PrefHelper) value;
    }

    /**
     * Casts the activity-scoped MainViewModel; the first call creates or fetches it, so it must
     * run while the fragment is attached.
     */
    public final MainViewModel mainViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    public interface PremiumCallback {
        void dismiss();
    }

    // isAdded() and requireActivity() under the names the billing callbacks and helpers' lines use.
    public final boolean T() { return isAdded(); }
    public final FragmentActivity p0() { return requireActivity(); }
}
