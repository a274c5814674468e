/*
 * Writes a MyScheduleDetailResponse.DataBean to an Android Parcel and reads it back for Parceler.
 * MyScheduleDetailResponse$$Parcelable calls it with a shared IdentityCollection, or it runs
 * standalone through writeToParcel and CREATOR. Fields go out in a fixed order that read repeats
 * exactly, and the reminder list is handed element by element to the ReminderBean wrapper.
 * Changing a field on one side without the other shifts every later value.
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
public class MyScheduleDetailResponse$DataBean$$Parcelable
        implements Parcelable, ParcelWrapper<com.garrelin.api.response.MyScheduleDetailResponse.DataBean> {

    /**
     * The bean that writeToParcel serialises and getParcel returns; CREATOR sets it from a freshly
     * read bean.
     */
    private com.garrelin.api.response.MyScheduleDetailResponse.DataBean dataBean$$2;

    public MyScheduleDetailResponse$DataBean$$Parcelable(com.garrelin.api.response.MyScheduleDetailResponse.DataBean dataBean$$4) {
        dataBean$$2 = dataBean$$4;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(dataBean$$2, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * The identity int always comes first. Only an instance without a key gets its fields written
     * after it, so a bean met twice in one pass costs just one int the second time.
     */
    public static void write(com.garrelin.api.response.MyScheduleDetailResponse.DataBean dataBean$$3, Parcel parcel$$3, int flags$$0, IdentityCollection identitySet$$0) {
        int identity$$0 = identitySet$$0.getKey(dataBean$$3);
        if (identity$$0 != -1) {
            parcel$$3.writeInt(identity$$0);
        } else {
            identity$$0 = identitySet$$0.put(dataBean$$3);
            parcel$$3.writeInt(identity$$0);
            parcel$$3.writeString(dataBean$$3.date);
            parcel$$3.writeString(dataBean$$3.system_time);
            parcel$$3.writeString(dataBean$$3.address);
            // A null list is marked by a count of -1, which read turns back into null. An empty
            // list writes 0 and comes back as an empty list, so the two cases stay distinct. For
            // two reminders the parcel holds 2 followed by two reminder records.
            if (dataBean$$3.reminder == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(dataBean$$3.reminder.size());
                Iterator<com.garrelin.api.response.MyScheduleDetailResponse.DataBean.ReminderBean> iterator$$1 = dataBean$$3.reminder.iterator();
                while (iterator$$1.hasNext()) {
                    MyScheduleDetailResponse$DataBean$ReminderBean$$Parcelable.write(iterator$$1.next(), parcel$$3, flags$$0, identitySet$$0);
                }
            }
            parcel$$3.writeString(dataBean$$3.lattitude);
            // The boolean travels as an int: 1 for true, 0 for false.
            parcel$$3.writeInt(dataBean$$3.isRead ? 1 : 0);
            parcel$$3.writeString(dataBean$$3.longtitude);
            parcel$$3.writeString(dataBean$$3.img_booth);
            parcel$$3.writeString(dataBean$$3.programName);
            parcel$$3.writeString(dataBean$$3.retailerName);
            parcel$$3.writeString(dataBean$$3.storeName);
            parcel$$3.writeString(dataBean$$3.startTime);
            parcel$$3.writeString(dataBean$$3.id);
            parcel$$3.writeString(dataBean$$3.endTime);
            parcel$$3.writeString(dataBean$$3.status);
            parcel$$3.writeString(dataBean$$3.img_store);
        }
    }

    @Override
    public com.garrelin.api.response.MyScheduleDetailResponse.DataBean getParcel() {
        return dataBean$$2;
    }

    public static final Creator$$5 CREATOR = new Creator$$5();

    public static com.garrelin.api.response.MyScheduleDetailResponse.DataBean read(Parcel parcel$$7, IdentityCollection identitySet$$2) {
        int identity$$2 = parcel$$7.readInt();
        if (identitySet$$2.containsKey(identity$$2)) {
            if (identitySet$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.garrelin.api.response.MyScheduleDetailResponse.DataBean) identitySet$$2.get(identity$$2);
        } else {
            // The key is reserved and the new bean stored under it before any field is read, so
            // nested reads that refer back to it get the same object.
            int key$$10 = identitySet$$2.reserve();
            com.garrelin.api.response.MyScheduleDetailResponse.DataBean dataBean$$5 = new com.garrelin.api.response.MyScheduleDetailResponse.DataBean();
            identitySet$$2.put(key$$10, dataBean$$5);
            dataBean$$5.date = parcel$$7.readString();
            dataBean$$5.system_time = parcel$$7.readString();
            dataBean$$5.address = parcel$$7.readString();
            int int$$0 = parcel$$7.readInt();
            java.util.ArrayList<com.garrelin.api.response.MyScheduleDetailResponse.DataBean.ReminderBean> list$$2;
            // Any negative count yields null, not only -1.
            if (int$$0 < 0) {
                list$$2 = null;
            } else {
                // The rebuilt list is always an ArrayList with exactly count elements, whatever
                // List type the bean held before writing.
                list$$2 = new java.util.ArrayList<com.garrelin.api.response.MyScheduleDetailResponse.DataBean.ReminderBean>();
                int int$$1 = int$$0;
                while (int$$1-- > 0) {
                    list$$2.add(MyScheduleDetailResponse$DataBean$ReminderBean$$Parcelable.read(parcel$$7, identitySet$$2));
                }
            }
            dataBean$$5.reminder = list$$2;
            dataBean$$5.lattitude = parcel$$7.readString();
            // Only exactly 1 reads as true; any other value gives false.
            dataBean$$5.isRead = parcel$$7.readInt() == 1;
            dataBean$$5.longtitude = parcel$$7.readString();
            dataBean$$5.img_booth = parcel$$7.readString();
            dataBean$$5.programName = parcel$$7.readString();
            dataBean$$5.retailerName = parcel$$7.readString();
            dataBean$$5.storeName = parcel$$7.readString();
            dataBean$$5.startTime = parcel$$7.readString();
            dataBean$$5.id = parcel$$7.readString();
            dataBean$$5.endTime = parcel$$7.readString();
            dataBean$$5.status = parcel$$7.readString();
            dataBean$$5.img_store = parcel$$7.readString();
            return dataBean$$5;
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors or other special contents.
        return 0;
    }

    public static final class Creator$$5 implements Parcelable.Creator<MyScheduleDetailResponse$DataBean$$Parcelable> {
        @Override
        public MyScheduleDetailResponse$DataBean$$Parcelable createFromParcel(Parcel parcel$$6) {
            // Each top-level read starts a fresh IdentityCollection, so keys from one parcel are
            // never matched against another.
            return new MyScheduleDetailResponse$DataBean$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        @Override
        public MyScheduleDetailResponse$DataBean$$Parcelable[] newArray(int size) {
            return new MyScheduleDetailResponse$DataBean$$Parcelable[size];
        }
    }
}
