// Stand-in for the Google Mobile Ads SDK-internal IAppEventListener binder interface app/ads/event uses (the SDK is not served).
package com.google.android.gms.ads.internal.client;

import android.os.IInterface;

public interface IAppEventListener extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAppEventListener";
}
