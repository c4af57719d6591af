// Stand-in for Google Mobile Ads' own native ad class under the name the app's build gave it (qx): the NativeAd that
// a load delivers, as a loaded-ad listener's a(qx) receives it.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class qx extends NativeAd {
    public qx(String adUnitId) {
        super(adUnitId);
    }
}
