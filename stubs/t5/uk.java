// Stand-in for the Google Mobile Ads SDK-internal request mapper NativeAd.kt and OpenAd.kt read as uk.a (the SDK is not served): the stand-in's loaders take the request as it is.
package t5;

import android.content.Context;

public final class uk {
    public static final uk a = new uk();

    public tn a(Context context, tn request) {
        return request;
    }
}
