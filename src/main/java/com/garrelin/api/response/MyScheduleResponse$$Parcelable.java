/*
 * Parceler wrapper that serialises a MyScheduleResponse, including its list of
 * MyScheduleResponseData entries, into an Android Parcel and back. The static write and read walk
 * the fields in the order phoneNumber, data, time_system, errorMessage, errorCode. They pass the
 * same IdentityCollection into the element wrapper, so repeated elements are written once and
 * restored as shared instances. writeToParcel and CREATOR start the walk with an empty collection.
 */
package com.garrelin.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Generated code from Parceler
// Ignore this file for IDE inspections
@SuppressWarnings("unchecked")
public class MyScheduleResponse$$Parcelable
        implements Parcelable, ParcelWrapper<MyScheduleResponse> {

    private MyScheduleResponse myScheduleResponse$$0;

    public MyScheduleResponse$$Parcelable(MyScheduleResponse myScheduleResponse$$2) {
        myScheduleResponse$$0 = myScheduleResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(myScheduleResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The leading int is the object's identity key. The fields follow it only the first time the
     * object is seen in this pass.
     */
    public static void write(MyScheduleResponse myScheduleResponse$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identitySet$$0) {
        int identity$$0 = identitySet$$0.getKey(myScheduleResponse$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            identity$$0 = identitySet$$0.put(myScheduleResponse$$1);
            parcel$$1.writeInt(identity$$0);
            parcel$$1.writeString(myScheduleResponse$$1.phoneNumber);
            // A count of -1 stands for a null list, and read maps any negative count back to null.
            // Otherwise the count precedes the elements, for example 3 followed by three element
            // records.
            if (myScheduleResponse$$1.data == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(myScheduleResponse$$1.data.size());
                Iterator<MyScheduleResponse.MyScheduleResponseData> iterator$$1 = myScheduleResponse$$1.data.iterator();
                while (iterator$$1.hasNext()) {
                    MyScheduleResponse$MyScheduleResponseData$$Parcelable.write(iterator$$1.next(), parcel$$1, flags$$0, identitySet$$0);
                }
            }
            parcel$$1.writeString(myScheduleResponse$$1.time_system);
            // errorMessage and errorCode are inherited from BaseResponse and are written last, so
            // read takes them last too.
            parcel$$1.writeString(myScheduleResponse$$1.errorMessage);
            parcel$$1.writeInt(myScheduleResponse$$1.errorCode);
        }
    }

    @Override
    public MyScheduleResponse getParcel() {
        return myScheduleResponse$$0;
    }

    public static final Creator$$7 CREATOR = new Creator$$7();

    public static MyScheduleResponse read(Parcel parcel$$7, IdentityCollection identitySet$$2) {
        int identity$$2 = parcel$$7.readInt();
        if (identitySet$$2.containsKey(identity$$2)) {
            if (identitySet$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MyScheduleResponse) identitySet$$2.get(identity$$2);
        } else {
            // Registering the empty instance under a reserved key before reading its fields lets
            // nested references back to it resolve to the same object. A reserved key met in the
            // lookup above means a loop that cannot be resolved, so read throws.
            int key$$10 = identitySet$$2.reserve();
            MyScheduleResponse myScheduleResponse$$3 = new MyScheduleResponse();
            identitySet$$2.put(key$$10, myScheduleResponse$$3);
            myScheduleResponse$$3.phoneNumber = parcel$$7.readString();
            int int$$0 = parcel$$7.readInt();
            java.util.ArrayList<MyScheduleResponse.MyScheduleResponseData> list$$2;
            if (int$$0 < 0) {
                list$$2 = null;
            } else {
                // Elements are read one per count and appended, so the result is an ArrayList of
                // exactly the written size.
                list$$2 = new java.util.ArrayList<MyScheduleResponse.MyScheduleResponseData>();
                int int$$1 = int$$0;
                while (int$$1-- > 0) {
                    list$$2.add(MyScheduleResponse$MyScheduleResponseData$$Parcelable.read(parcel$$7, identitySet$$2));
                }
            }
            myScheduleResponse$$3.data = list$$2;
            myScheduleResponse$$3.time_system = parcel$$7.readString();
            myScheduleResponse$$3.errorMessage = parcel$$7.readString();
            myScheduleResponse$$3.errorCode = parcel$$7.readInt();
            return myScheduleResponse$$3;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so 0.
        return 0;
    }

    public static final class Creator$$7 implements Parcelable.Creator<MyScheduleResponse$$Parcelable> {
        @Override
        public MyScheduleResponse$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new MyScheduleResponse$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        @Override
        public MyScheduleResponse$$Parcelable[] newArray(int size) {
            return new MyScheduleResponse$$Parcelable[size];
        }
    }
}
