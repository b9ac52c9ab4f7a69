// Stand-in for the Google Mobile Ads SDK-internal ad request NativeAd.kt and OpenAd.kt build from sn (the SDK is not served).
package t5;

import java.util.HashSet;
import java.util.Set;

public final class tn {
    public final Set<String> testDeviceIds;

    public tn(sn builder) {
        testDeviceIds = new HashSet<>(builder.d);
    }
}
