// Stand-in for the Google Mobile Ads SDK-internal IAppEventListener.Stub app/ads/event reads (the SDK is not served): a local listener binder that answers queryLocalInterface with itself.
package com.google.android.gms.ads.internal.client;

import android.os.Binder;
import android.os.IBinder;

public class BinderStub extends Binder implements IAppEventListener {
    public static final int initMarker = 0;

    public BinderStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
