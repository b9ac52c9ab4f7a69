// Stand-in for the Google Mobile Ads AdError under the SDK-internal name OpenAd.kt and mediation/b_2 use (the SDK is not served); b is the message.
package t4;

import ads.AdError;

public class a_2 extends AdError {
    public final String b;

    public a_2(int code, String message, String domain) {
        super(code, message, domain);
        b = message;
    }
}
