/*
 * Passes two billing callbacks back to the premium screens. Method a, with a BillingHelper in obj,
 * looks for the product whose c() equals the remove_monthly resource string and hands the result
 * to the UI thread. Method d, with a PurchaseHelper in obj, calls setPremium(true) and posts
 * follow-up work when its result's a field is 0.
 */
package app.camera;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

import java.util.ArrayList;
import java.util.Iterator;

import v.q;

public final class PremiumCallbacks implements SkuDetailsResponseListener, AcknowledgePurchaseResponseListener {

    /**
     * Must match the method used: a BillingHelper for a, a PurchaseHelper for d; otherwise the
     * cast throws ClassCastException.
     */
    public final Object obj;

    public PremiumCallbacks(Object obj) {
        this.obj = obj;
    }

    // Only BillingHelper's billing answers come here: CameraX's capture-request-options resolver and Firebase's
    // deferred provider hand-off run in the libraries themselves, and nothing in the app makes a PremiumCallbacks for them.

    @Override
    public final void a(com.android.billingclient.api.c_2 r, ArrayList v) {
        com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.BillingHelper helper = (com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.BillingHelper) this.obj;

        // A nonzero a field, a null list or an empty list ends here with nothing posted to the UI
        // thread.
        if (r.a == 0 && v != null && v.size() > 0) {
            com.android.billingclient.api.SkuDetails details = null;
            Activity activity = helper.activity;
            Iterator<com.android.billingclient.api.SkuDetails> it = v.iterator();
            while (true) {
                // Stops at the first non-null match; later entries are not examined.
                if (it.hasNext()) {
                    com.android.billingclient.api.SkuDetails p = it.next();
                    if (p != null && p.c().equals(activity.getString(R.string.remove_monthly))) {
                        details = p;
                        break;
                    }
                } else {
                    break;
                }
            }

            // details is still null when no entry matched, and the q is posted with it anyway.
            activity.runOnUiThread(new q(helper, 3, details));
        }
    }

    @Override
    public final void d(com.android.billingclient.api.c_2 purchaseResponse) {
        com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PurchaseHelper helper = (com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PurchaseHelper) this.obj;
        if (purchaseResponse.a == 0) {
            helper.prefs.setPremium(true);
            androidx.fragment.app.g_2 task = new androidx.fragment.app.g_2(2, helper);

            helper.activity.runOnUiThread(task);
        }
    }


}
