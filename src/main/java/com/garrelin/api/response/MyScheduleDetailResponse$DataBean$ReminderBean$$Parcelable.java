/*
 * Parceler wrapper that moves a MyScheduleDetailResponse.DataBean.ReminderBean through an Android
 * Parcel as an identity int followed by five strings: id, type, category, url and
 * categoryDescription. The DataBean wrapper calls the static write and read for each list element
 * and shares its IdentityCollection with them. writeToParcel and CREATOR each begin with a new
 * collection. read must take the strings in the same order write puts them.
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
public class MyScheduleDetailResponse$DataBean$ReminderBean$$Parcelable
        implements Parcelable, ParcelWrapper<com.garrelin.api.response.MyScheduleDetailResponse.DataBean.ReminderBean> {

    /**
     * The reminder passed to the constructor; writeToParcel serialises it with a fresh identity
     * collection.
     */
    private com.garrelin.api.response.MyScheduleDetailResponse.DataBean.ReminderBean reminderBean$$0;

    public MyScheduleDetailResponse$DataBean$ReminderBean$$Parcelable(com.garrelin.api.response.MyScheduleDetailResponse.DataBean.ReminderBean reminderBean$$2) {
        reminderBean$$0 = reminderBean$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(reminderBean$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * When getKey finds the reminder already keyed in this pass, for example the same object
     * appearing twice in one reminder list, only its key is written. The second occurrence then
     * reads back as the same instance.
     */
    public static void write(com.garrelin.api.response.MyScheduleDetailResponse.DataBean.ReminderBean reminderBean$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identitySet$$0) {
        int identity$$0 = identitySet$$0.getKey(reminderBean$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            identity$$0 = identitySet$$0.put(reminderBean$$1);
            parcel$$1.writeInt(identity$$0);
            parcel$$1.writeString(reminderBean$$1.id);
            parcel$$1.writeString(reminderBean$$1.type);
            parcel$$1.writeString(reminderBean$$1.category);
            parcel$$1.writeString(reminderBean$$1.url);
            parcel$$1.writeString(reminderBean$$1.categoryDescription);
        }
    }

    @Override
    public com.garrelin.api.response.MyScheduleDetailResponse.DataBean.ReminderBean getParcel() {
        return reminderBean$$0;
    }

    public static final Creator$$6 CREATOR = new Creator$$6();

    /**
     * A key that is present but still reserved belongs to a reminder whose fields are being read,
     * so returning it would hand out a half-built object; read throws instead. Otherwise a slot is
     * reserved, the new bean is put there, and its strings are filled in.
     */
    public static com.garrelin.api.response.MyScheduleDetailResponse.DataBean.ReminderBean read(Parcel parcel$$4, IdentityCollection identitySet$$2) {
        int identity$$2 = parcel$$4.readInt();
        if (identitySet$$2.containsKey(identity$$2)) {
            if (identitySet$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.garrelin.api.response.MyScheduleDetailResponse.DataBean.ReminderBean) identitySet$$2.get(identity$$2);
        } else {
            int key$$7 = identitySet$$2.reserve();
            com.garrelin.api.response.MyScheduleDetailResponse.DataBean.ReminderBean reminderBean$$3 = new com.garrelin.api.response.MyScheduleDetailResponse.DataBean.ReminderBean();
            identitySet$$2.put(key$$7, reminderBean$$3);
            reminderBean$$3.id = parcel$$4.readString();
            reminderBean$$3.type = parcel$$4.readString();
            reminderBean$$3.category = parcel$$4.readString();
            reminderBean$$3.url = parcel$$4.readString();
            reminderBean$$3.categoryDescription = parcel$$4.readString();
            return reminderBean$$3;
        }
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    public static final class Creator$$6
            implements Parcelable.Creator<MyScheduleDetailResponse$DataBean$ReminderBean$$Parcelable> {
        @Override
        public MyScheduleDetailResponse$DataBean$ReminderBean$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Wraps a freshly read reminder; the returned wrapper's getParcel yields it.
            return new MyScheduleDetailResponse$DataBean$ReminderBean$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public MyScheduleDetailResponse$DataBean$ReminderBean$$Parcelable[] newArray(int size) {
            return new MyScheduleDetailResponse$DataBean$ReminderBean$$Parcelable[size];
        }
    }
}
