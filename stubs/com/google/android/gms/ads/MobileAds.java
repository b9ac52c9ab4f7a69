// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads is not served): the ad service needs no start-up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
