// Stand-in for Google Play Billing's PurchasesUpdatedListener, under the name the app writes (billing.PurchasesListener).
package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesUpdated(c_2 result, List<Purchase> purchases);
}
