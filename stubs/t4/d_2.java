// Stand-in for the Google Mobile Ads AdLoader under the SDK-internal name NativeAd.kt builds (the SDK is not served): a request mapper, b context, c loader.
package t4;

import android.content.Context;

import t5.ao;
import t5.uk;

public class d_2 {
    public final uk a;
    public final Context b;
    public final ao c;

    public d_2(Context context, ao loader, uk mapper) {
        a = mapper;
        b = context;
        c = loader;
    }
}
