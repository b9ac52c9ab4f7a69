/*
 * Carries an enabled flag and a binder across a Binder call in the SafeParcelable layout:
 * writeToParcel emits field 1 as a four-byte int and field 2 as the binder inside an object
 * header, and AppEventParcelCreator walks the fields by id to rebuild the object, skipping ids it
 * does not know.
 */
package app.ads.event;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AppEventParcel extends AbstractSafeParcelable {
    public final boolean enabled;
    @RecentlyNonNull
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();
    public final IBinder binder;

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        // The returned position must be passed to finishObjectHeader, which fills in the total
        // length the reader checks against.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        boolean flag = this.enabled;
        // field 1, four bytes long
        parcel.writeInt(262145);
        parcel.writeInt(flag ? 1 : 0);
        // With the last argument false, a null binder writes no field at all, and the creator then
        // leaves the binder null.
        SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public AppEventParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }
}
