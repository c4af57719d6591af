/*
 * Turns a click into a purchase request for the plan PremFragment has selected. onClick reads
 * selectedPlan and picks the helper and SKU details that belong to that plan. It checks them and
 * passes flowParams' result to that helper's billing client together with the helper's activity.
 * Each plan has its own helper type, so the branches differ only in which fields they read.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.BillingHelper;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.DiscountHelper;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PremFragment;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PurchaseHelper;

import java.util.ArrayList;

/**
 * PremFragment's Continue (kind 1): starts the purchase of the selected plan through its helper, as
 * DoneClickListener does on PremiumFragment: plan 1 weekly, 2 monthly, 3 lifetime; nothing when the plan is
 * already bought, the client is not ready or the plan's details have not come yet.
 */
public final class ConfirmYesListener implements View.OnClickListener {
    public final int kind;
    public final Fragment target;

    public ConfirmYesListener(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The cast assumes the target is a PremFragment; any other fragment throws
        // ClassCastException here.
        PremFragment premFragment = (PremFragment) this.target;
        int plan = premFragment.selectedPlan;
        // Example: selectedPlan 2 takes the second branch, checks billingHelper and
        // monthlySkuDetails, and starts the flow with the monthly details. Any value other than 1,
        // 2 or 3 falls through every branch, and the click does nothing.
        if (plan == 1) {
            PurchaseHelper helper = premFragment.purchaseHelper;
            // The checks run left to right, so the helper's null test guards the isPurchased and
            // billingClient reads that follow it.
            if (helper != null && !helper.isPurchased() && helper.billingClient.isReady() && premFragment.weeklySkuDetails != null) {
                helper.billingClient.launchBillingFlow(helper.activity, flowParams(premFragment.weeklySkuDetails));
            }
        } else if (plan == 2) {
            BillingHelper helper = premFragment.billingHelper;
            if (helper != null && !helper.isPurchased() && helper.billingClient.isReady() && premFragment.monthlySkuDetails != null) {
                helper.billingClient.launchBillingFlow(helper.activity, flowParams(premFragment.monthlySkuDetails));
            }
        } else if (plan == 3) {
            DiscountHelper helper = premFragment.discountHelper;
            if (helper != null && !helper.isPurchased() && helper.billingClient.isReady() && premFragment.lifetimeSkuDetails != null) {
                helper.billingClient.launchBillingFlow(helper.activity, flowParams(premFragment.lifetimeSkuDetails));
            }
        }
    }

    /**
     * Builds new params on each call: the one SkuDetails goes into a new single-element list set
     * on a new builder, so no list is shared between purchases.
     */
    private static BillingFlowParams flowParams(SkuDetails skuDetails) {
        BillingFlowParams.Builder paramBuilder = new BillingFlowParams.Builder();
        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
        skuDetailsList.add(skuDetails);
        paramBuilder.a = skuDetailsList;
        return paramBuilder.build();
    }
}
