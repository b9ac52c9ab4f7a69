// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads is not served).
package com.google.android.gms.ads;

import t5.sn;
import t5.tn;

public class AdRequest {
    public final tn request;

    AdRequest(Builder builder) {
        request = new tn(builder.builder);
    }

    public static class Builder {
        final sn builder = new sn();

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
