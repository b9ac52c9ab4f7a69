// Stand-in for the Google Mobile Ads LoadAdError under the SDK-internal name NativeAd.kt and OpenAd.kt use (the SDK is not served); b is the message.
package t4;

import ads.LoadAdError;

public class k_2 extends LoadAdError {
    public final String b;

    public k_2(LoadAdError error) {
        super(error.getCode(), error.getMessage(), error.getDomain());
        b = error.getMessage();
    }
}
