// Stand-in for the Google Mobile Ads SDK-internal AdRequest builder NativeAd.kt and OpenAd.kt inline (the SDK is not served): d holds the test device ids.
package t5;

import java.util.HashSet;
import java.util.Set;

public final class sn {
    public final Set<String> d = new HashSet<>();
}
