// Stand-in for com.facebook.ads.AudienceNetworkAds (the Audience Network SDK is not served): nothing to start.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
