// Stand-in for the Google Mobile Ads SDK-internal IAppEventListener.Stub.Proxy app/ads/event builds (the SDK is not served): a listener in another process, reached through its binder.
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;

public class AppEventListenerProxy implements IAppEventListener {
    private final IBinder remote;

    public AppEventListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
