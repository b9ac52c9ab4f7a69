/*
 * Same wire layout as AppEventParcel plus a third field holding a second binder, with the listener
 * binder exposed as an IAppEventListener. The constructor, also used by AppEventParcelFullCreator
 * after reading ids 1 to 3, wraps the raw listener binder; writeToParcel turns it back into a
 * binder with asBinder, so a parcel written and read again keeps the same binder.
 */
package app.ads.event;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.internal.client.IAppEventListener;
import com.google.android.gms.ads.internal.client.AppEventListenerProxy;
import com.google.android.gms.ads.internal.client.BinderStub;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Deprecated
public final class AppEventParcelFull extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<AppEventParcelFull> CREATOR = new AppEventParcelFullCreator();
    public final boolean enabled;
    public final IAppEventListener appEventListener;
    public final IBinder extraBinder;

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        boolean flag = this.enabled;
        // field 1, four bytes long
        parcel.writeInt(262145);
        parcel.writeInt(flag ? 1 : 0);
        IInterface iInterface = this.appEventListener;
        SafeParcelWriter.writeIBinder(parcel, 2, iInterface == null ? null : iInterface.asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 3, extraBinder, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public AppEventParcelFull(boolean enabled, IBinder listenerBinder, IBinder extraBinder) {
        IAppEventListener listener;
        this.enabled = enabled;
        // queryLocalInterface returns the in-process implementation when the binder lives in this
        // process; otherwise calls go through AppEventListenerProxy. A null binder gives a null
        // listener, which writeToParcel then omits.
        if (listenerBinder != null) {
            int i = BinderStub.initMarker;
            IInterface queryLocalInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            if (queryLocalInterface instanceof IAppEventListener) {
                listener = (IAppEventListener) queryLocalInterface;
            } else {
                listener = new AppEventListenerProxy(listenerBinder);
            }
        } else {
            listener = null;
        }
        appEventListener = listener;
        this.extraBinder = extraBinder;
    }
}
