// Stand-in for the Google Mobile Ads SDK-internal factory of the AdLoader.Builder that NativeAd.kt inlines (the SDK is not served): d makes the builder am.
package t5;

import android.content.Context;

public final class gl {
    private final String adUnitId;

    public gl(il client, Context context, String adUnitId, ww adapters) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new am(adUnitId);
    }
}
