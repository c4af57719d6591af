/*
 * Handles a done button for two fragments, chosen by which: 0 targets a LanguageFragment and any
 * other value a PremiumFragment. Both paths act only while the view model's splashFlag is set and
 * clear it first, so repeated clicks do nothing until it is set again. Each then posts one action
 * to the clicked view and a DelayedAction on the view model 200 ms later. The language path then
 * sets loadCount to 3 and calls onAdSkipped. The premium path launches a billing flow for the
 * selected plan through the matching helper.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.LanguageFragment;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.BillingHelper;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.DiscountHelper;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PurchaseHelper;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PremiumFragment;

import app.task.DelayedAction;
import app.viewmodel.MainViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DoneClickListener implements View.OnClickListener {
    public final int which;
    public final Fragment target;

    public DoneClickListener(int which, Fragment target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        // Stays false unless the chosen helper is not purchased and its client is ready; a
        // purchased plan leaves it false, so no flow is launched.
        boolean ready = false;
        switch (this.which) {
            case 0:
                LanguageFragment languageFragment = (LanguageFragment) this.target;
                int index = LanguageFragment.initialIndex;
                Intrinsics.checkNotNullParameter(languageFragment, "this$0");
                if (languageFragment.getViewModel().splashFlag) {
                    // Cleared before the posts, so a second click that arrives before the posted
                    // actions run is ignored.
                    languageFragment.getViewModel().splashFlag = false;

                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    MainViewModel viewModel = languageFragment.getViewModel();
                    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                    // Posting failures are printed and ignored, so onAdSkipped() still runs.
                    try {
                        it.post(new androidx.fragment.app.g_2(3, it));
                        // Queued on the view's message queue to run 200 ms after the click, after
                        // the action posted just above.
                        it.postDelayed(new DelayedAction(4, viewModel), 200);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    languageFragment.getViewModel().loadCount = 3;

                    languageFragment.onAdSkipped();
                    return;
                }
                return;
            default:
                PremiumFragment premiumFragment = (PremiumFragment) this.target;
                boolean active = PremiumFragment.isViewActive;
                Intrinsics.checkNotNullParameter(premiumFragment, "this$0");
                if (premiumFragment.mainViewModel().splashFlag) {
                    // Cleared before anything else, so a repeated click can't start a second
                    // billing flow until the flag is set again.
                    premiumFragment.mainViewModel().splashFlag = false;


                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    MainViewModel viewModel = premiumFragment.mainViewModel();
                    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                    // A posting failure is printed and swallowed, so the billing launch below
                    // still runs.
                    try {
                        it.post(new androidx.fragment.app.g_2(3, it));
                        it.postDelayed(new DelayedAction(4, viewModel), 200);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Launch the billing flow for the selected plan.
                    int plan = premiumFragment.selectedPlan;
                    // Plans 1, 2 and 3 map to purchaseHelper, billingHelper and discountHelper
                    // with their own sku details; any other plan value launches nothing.
                    if (plan == 1) {
                        PurchaseHelper purchaseHelper = premiumFragment.purchaseHelper;
                        if (purchaseHelper != null) {
                            // isPurchased is checked first, so a plan already bought never queries
                            // client readiness.
                            if (!purchaseHelper.isPurchased()) {
                                ready = purchaseHelper.billingClient.isReady();
                            }
                            // A missing helper or missing sku details makes the click launch
                            // nothing, with no message to the user.
                            if (ready && premiumFragment.purchaseSkuDetails != null) {
                                PurchaseHelper purchaseHelper2 = premiumFragment.purchaseHelper;
                                Intrinsics.checkNotNull(purchaseHelper2);
                                SkuDetails skuDetails = premiumFragment.purchaseSkuDetails;

                                // A second isPurchased check guards the launch itself.
                                if (!purchaseHelper2.isPurchased()) {
                                    BillingFlowParams.Builder paramBuilder = new BillingFlowParams.Builder();
                                    ArrayList skuDetailsList = new ArrayList();
                                    skuDetailsList.add(skuDetails);
                                    // The builder's a field receives a one-element list holding
                                    // only the selected plan's sku details.
                                    paramBuilder.a = skuDetailsList;
                                    BillingFlowParams params = paramBuilder.build();
                                    Activity activity = purchaseHelper2.activity;
                                    // The flow starts from the activity stored in the helper, not
                                    // the fragment's activity.
                                    purchaseHelper2.billingClient.launchBillingFlow(activity, params);
                                }
                            }
                        }
                    } else if (plan == 2) {
                        // Same steps as plan 1, using billingHelper and billingSkuDetails.
                        BillingHelper billingHelper = premiumFragment.billingHelper;
                        if (billingHelper != null) {
                            if (!billingHelper.isPurchased()) {
                                ready = billingHelper.billingClient.isReady();
                            }
                            if (ready && premiumFragment.billingSkuDetails != null) {
                                BillingHelper billingHelper2 = premiumFragment.billingHelper;
                                Intrinsics.checkNotNull(billingHelper2);
                                SkuDetails skuDetails = premiumFragment.billingSkuDetails;

                                if (!billingHelper2.isPurchased()) {
                                    BillingFlowParams.Builder paramBuilder = new BillingFlowParams.Builder();
                                    ArrayList skuDetailsList = new ArrayList();
                                    skuDetailsList.add(skuDetails);
                                    paramBuilder.a = skuDetailsList;
                                    BillingFlowParams params = paramBuilder.build();
                                    Activity activity = billingHelper2.activity;
                                    billingHelper2.billingClient.launchBillingFlow(activity, params);
                                }
                            }
                        }
                    } else if (plan == 3) {
                        // Same steps as plan 1, using discountHelper and discountSkuDetails.
                        DiscountHelper discountHelper = premiumFragment.discountHelper;
                        if (discountHelper != null) {
                            if (!discountHelper.isPurchased()) {
                                ready = discountHelper.billingClient.isReady();
                            }
                            if (ready && premiumFragment.discountSkuDetails != null) {
                                DiscountHelper discountHelper2 = premiumFragment.discountHelper;
                                Intrinsics.checkNotNull(discountHelper2);
                                SkuDetails skuDetails = premiumFragment.discountSkuDetails;

                                if (!discountHelper2.isPurchased()) {
                                    BillingFlowParams.Builder paramBuilder = new BillingFlowParams.Builder();
                                    ArrayList skuDetailsList = new ArrayList();
                                    skuDetailsList.add(skuDetails);
                                    paramBuilder.a = skuDetailsList;
                                    BillingFlowParams params = paramBuilder.build();
                                    Activity activity = discountHelper2.activity;
                                    discountHelper2.billingClient.launchBillingFlow(activity, params);
                                }
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }
}
