// Stand-in for UMP's ConsentForm (only its dismissed-listener type; no form is ever shown).
package com.google.android.ump;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
