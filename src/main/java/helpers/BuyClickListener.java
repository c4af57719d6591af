package helpers;

import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.AdsConsentHelper;

import java.util.ArrayList;

/**
 * The weekly offer popup's continue button: starts the offer's purchase through its helper, as the paywall's
 * Continue does for the plans (not when already bought, not before the client is ready and the offer's details came).
 */
public final class BuyClickListener implements View.OnClickListener {
    public final AdsConsentHelper purchaseHandler;
    public final SkuDetails skuDetails;

    public BuyClickListener(AdsConsentHelper purchaseHandler, SkuDetails skuDetails) {
        this.purchaseHandler = purchaseHandler;
        this.skuDetails = skuDetails;
    }

    @Override
    public void onClick(View view) {
        // Each guard fails silently: no details, already bought or a client not yet ready makes
        // the tap do nothing.
        if (purchaseHandler != null && skuDetails != null && !purchaseHandler.isPurchased() && purchaseHandler.billingClient.isReady()) {
            BillingFlowParams.Builder paramBuilder = new BillingFlowParams.Builder();
            ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
            skuDetailsList.add(skuDetails);
            // The flow gets a one-item list holding only this offer's details.
            paramBuilder.a = skuDetailsList;
            // The billing flow needs the helper's activity to show its screen.
            purchaseHandler.billingClient.launchBillingFlow(purchaseHandler.activity, paramBuilder.build());
        }
    }
}
