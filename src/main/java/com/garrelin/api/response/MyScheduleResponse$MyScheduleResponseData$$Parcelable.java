/*
 * Parceler wrapper for MyScheduleResponse.MyScheduleResponseData. It turns one schedule entry into
 * an identity int, an is_read flag as an int and eight strings, then reads them back in the same
 * order. MyScheduleResponse$$Parcelable calls the static write and read once per list element with
 * its shared IdentityCollection, while writeToParcel and CREATOR use a fresh one for a standalone
 * entry. Both methods depend on the field order matching exactly, so any field change must be made
 * to write and read together.
 */
package com.garrelin.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Generated code from Parceler
// Ignore this file for IDE inspections
@SuppressWarnings("unchecked")
public class MyScheduleResponse$MyScheduleResponseData$$Parcelable
        implements Parcelable, ParcelWrapper<com.garrelin.api.response.MyScheduleResponse.MyScheduleResponseData> {

    /**
     * The entry supplied to the constructor and serialised by writeToParcel.
     */
    private com.garrelin.api.response.MyScheduleResponse.MyScheduleResponseData myScheduleResponseData$$1;

    public MyScheduleResponse$MyScheduleResponseData$$Parcelable(com.garrelin.api.response.MyScheduleResponse.MyScheduleResponseData myScheduleResponseData$$3) {
        myScheduleResponseData$$1 = myScheduleResponseData$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(myScheduleResponseData$$1, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * An instance that already has a key writes only its key, so an entry referenced twice within
     * one list is serialised once. A new instance gets a key from put, and that key is written
     * before the fields so read can register the instance first.
     */
    public static void write(com.garrelin.api.response.MyScheduleResponse.MyScheduleResponseData myScheduleResponseData$$2, Parcel parcel$$2, int flags$$0, IdentityCollection identitySet$$0) {
        int identity$$0 = identitySet$$0.getKey(myScheduleResponseData$$2);
        if (identity$$0 != -1) {
            parcel$$2.writeInt(identity$$0);
        } else {
            identity$$0 = identitySet$$0.put(myScheduleResponseData$$2);
            parcel$$2.writeInt(identity$$0);
            // true becomes 1 and false becomes 0; read treats only 1 as true.
            parcel$$2.writeInt(myScheduleResponseData$$2.is_read ? 1 : 0);
            parcel$$2.writeString(myScheduleResponseData$$2.date);
            parcel$$2.writeString(myScheduleResponseData$$2.start_time);
            parcel$$2.writeString(myScheduleResponseData$$2.program_name);
            parcel$$2.writeString(myScheduleResponseData$$2.end_time);
            parcel$$2.writeString(myScheduleResponseData$$2.store_name);
            parcel$$2.writeString(myScheduleResponseData$$2.retailer_name);
            parcel$$2.writeString(myScheduleResponseData$$2.id);
            parcel$$2.writeString(myScheduleResponseData$$2.status);
        }
    }

    @Override
    public com.garrelin.api.response.MyScheduleResponse.MyScheduleResponseData getParcel() {
        return myScheduleResponseData$$1;
    }

    public static final Creator$$8 CREATOR = new Creator$$8();

    /**
     * Reads the key and returns the instance already built for it. Throws when that key is still
     * reserved by an entry under construction. Otherwise reserves a key, stores a new entry under
     * it and fills in its fields.
     */
    public static com.garrelin.api.response.MyScheduleResponse.MyScheduleResponseData read(Parcel parcel$$6, IdentityCollection identitySet$$2) {
        int identity$$2 = parcel$$6.readInt();
        if (identitySet$$2.containsKey(identity$$2)) {
            if (identitySet$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.garrelin.api.response.MyScheduleResponse.MyScheduleResponseData) identitySet$$2.get(identity$$2);
        } else {
            int key$$8 = identitySet$$2.reserve();
            com.garrelin.api.response.MyScheduleResponse.MyScheduleResponseData myScheduleResponseData$$4 = new com.garrelin.api.response.MyScheduleResponse.MyScheduleResponseData();
            identitySet$$2.put(key$$8, myScheduleResponseData$$4);
            // is_read comes first in the stream, so it must be read before the strings.
            myScheduleResponseData$$4.is_read = parcel$$6.readInt() == 1;
            myScheduleResponseData$$4.date = parcel$$6.readString();
            myScheduleResponseData$$4.start_time = parcel$$6.readString();
            myScheduleResponseData$$4.program_name = parcel$$6.readString();
            myScheduleResponseData$$4.end_time = parcel$$6.readString();
            myScheduleResponseData$$4.store_name = parcel$$6.readString();
            myScheduleResponseData$$4.retailer_name = parcel$$6.readString();
            myScheduleResponseData$$4.id = parcel$$6.readString();
            myScheduleResponseData$$4.status = parcel$$6.readString();
            return myScheduleResponseData$$4;
        }
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    public static final class Creator$$8
            implements Parcelable.Creator<MyScheduleResponse$MyScheduleResponseData$$Parcelable> {
        @Override
        public MyScheduleResponse$MyScheduleResponseData$$Parcelable createFromParcel(Parcel parcel$$5) {
            // Each call rebuilds with its own IdentityCollection, so entries from separate parcels
            // are never shared.
            return new MyScheduleResponse$MyScheduleResponseData$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public MyScheduleResponse$MyScheduleResponseData$$Parcelable[] newArray(int size) {
            return new MyScheduleResponse$MyScheduleResponseData$$Parcelable[size];
        }
    }
}
