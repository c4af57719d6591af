// Stand-in for UMP's ConsentInformation: an update succeeds at once; consent is not required, ads may be requested.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        // Called at once here; UMP answers asynchronously.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return true;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
