package app.camera;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

import java.util.ArrayList;
import java.util.Iterator;

import v.e0_2;
import v.q;

public final class PremiumCallbacks implements x0.b_2.c_2, n9.b_2, r4.b_2, r4.g_2 {

    public final Object obj;

    public PremiumCallbacks(Object obj) {
        this.obj = obj;
    }

    @Override
    public final String c(x0.b_2.a_2 completer) {
        CameraControlState state = (CameraControlState) this.obj;

        e0_2 runnable = new e0_2(state, 1, completer);
        state.executor.execute(runnable);
        return "addCaptureRequestOptions";
    }

    @Override
    public final void b(n9.a_2 reqInput) {
        k9.a_2 provider = (k9.a_2) this.obj;

        synchronized (provider) {
            if (provider.b instanceof n9.c_2) {
                provider.c.add(reqInput);
            }
            provider.b.b(reqInput);
        }
    }

    @Override
    public final void a(com.android.billingclient.api.c_2 r, ArrayList v) {
        com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.BillingHelper helper = (com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.BillingHelper) this.obj;

        if (r.a == 0 && v != null && v.size() > 0) {
            com.android.billingclient.api.SkuDetails details = null;
            Activity activity = helper.activity;
            Iterator<com.android.billingclient.api.SkuDetails> it = v.iterator();
            while (true) {
                if (it.hasNext()) {
                    com.android.billingclient.api.SkuDetails p = it.next();
                    if (p != null && p.c().equals(activity.getString(R.string.remove_lifetime))) {
                        details = p;
                        break;
                    }
                } else {
                    break;
                }
            }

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
