// Stand-in for the Google Mobile Ads SDK-internal factory of the app-open ad manager that OpenAd.kt inlines (the SDK is not served): d makes the manager em.
package t5;

import android.content.Context;

public final class fl {
    private final String adUnitId;

    public fl(il client, Context context, vk adSize, String adUnitId, ww adapters, int format) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new em(adUnitId);
    }
}
