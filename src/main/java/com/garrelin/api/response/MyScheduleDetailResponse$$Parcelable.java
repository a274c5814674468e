/*
 * Flattens a MyScheduleDetailResponse into an Android Parcel and rebuilds it, serving as
 * Parceler's wrapper for that type. writeToParcel and CREATOR each start a new IdentityCollection.
 * The static write and read pass that collection down to the DataBean wrapper, so one object graph
 * shares one set of identity keys. Each object is written as an int key, and only the first time
 * it is seen is that key followed by data, errorMessage and errorCode. read must consume the same
 * sequence in the same order.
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
public class MyScheduleDetailResponse$$Parcelable
        implements Parcelable, ParcelWrapper<com.garrelin.api.response.MyScheduleDetailResponse> {

    private com.garrelin.api.response.MyScheduleDetailResponse myScheduleDetailResponse$$0;

    public MyScheduleDetailResponse$$Parcelable(com.garrelin.api.response.MyScheduleDetailResponse myScheduleDetailResponse$$2) {
        myScheduleDetailResponse$$0 = myScheduleDetailResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(myScheduleDetailResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A key already in the collection means this instance was written earlier in the same pass, so
     * only the key goes out and the fields are not repeated. Otherwise put assigns a new key,
     * which is written before the fields.
     */
    public static void write(com.garrelin.api.response.MyScheduleDetailResponse myScheduleDetailResponse$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identitySet$$0) {
        int identity$$0 = identitySet$$0.getKey(myScheduleDetailResponse$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            identity$$0 = identitySet$$0.put(myScheduleDetailResponse$$1);
            parcel$$1.writeInt(identity$$0);
            com.garrelin.api.response.MyScheduleDetailResponse$DataBean$$Parcelable.write(myScheduleDetailResponse$$1.data, parcel$$1, flags$$0, identitySet$$0);
            parcel$$1.writeString(myScheduleDetailResponse$$1.errorMessage);
            parcel$$1.writeInt(myScheduleDetailResponse$$1.errorCode);
        }
    }

    @Override
    public com.garrelin.api.response.MyScheduleDetailResponse getParcel() {
        return myScheduleDetailResponse$$0;
    }

    public static final Creator$$4 CREATOR = new Creator$$4();

    /**
     * Mirror of write. A known key returns the instance already rebuilt. A key that is still
     * reserved means that instance is mid-construction and cannot be finished, so it throws. A new
     * instance is registered under its key before its fields are read, so nested references back
     * to it resolve to the same object.
     */
    public static com.garrelin.api.response.MyScheduleDetailResponse read(Parcel parcel$$4, IdentityCollection identitySet$$2) {
        int identity$$2 = parcel$$4.readInt();
        if (identitySet$$2.containsKey(identity$$2)) {
            if (identitySet$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.garrelin.api.response.MyScheduleDetailResponse) identitySet$$2.get(identity$$2);
        } else {
            int key$$7 = identitySet$$2.reserve();
            com.garrelin.api.response.MyScheduleDetailResponse myScheduleDetailResponse$$3 = new com.garrelin.api.response.MyScheduleDetailResponse();
            identitySet$$2.put(key$$7, myScheduleDetailResponse$$3);
            myScheduleDetailResponse$$3.data = com.garrelin.api.response.MyScheduleDetailResponse$DataBean$$Parcelable.read(parcel$$4, identitySet$$2);
            myScheduleDetailResponse$$3.errorMessage = parcel$$4.readString();
            myScheduleDetailResponse$$3.errorCode = parcel$$4.readInt();
            return myScheduleDetailResponse$$3;
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    public static final class Creator$$4 implements Parcelable.Creator<MyScheduleDetailResponse$$Parcelable> {
        @Override
        public MyScheduleDetailResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
            // The wrapper returned here hands the rebuilt response back through getParcel.
            return new MyScheduleDetailResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public MyScheduleDetailResponse$$Parcelable[] newArray(int size) {
            return new MyScheduleDetailResponse$$Parcelable[size];
        }
    }
}
