package app.ads.event;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class AppEventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        boolean enabled = false;
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of a field header hold the field id
            char fieldId = (char) readInt;
            if (fieldId == '\u0001') {
                enabled = ParcelReader.readBoolean(parcel, readInt);
            } else if (fieldId != '\u0002') {
                ParcelReader.skipField(parcel, readInt);
            } else {
                iBinder = ParcelReader.readBinder(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new AppEventParcel(enabled, iBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AppEventParcel[i];
    }
}
