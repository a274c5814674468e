/*
 * Lets a single JobOfferData travel in an Android Parcel. write emits an identity key and then, on
 * a first sighting, is_read as an int followed by seven strings, and read takes them back in the
 * same order. It is used on its own through CREATOR and also from the JobOfferRespone wrapper,
 * which passes its own IdentityCollection so a repeated offer shares one key.
 */
package com.garrelin.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class JobOfferRespone$JobOfferData$$Parcelable
    implements Parcelable, ParcelWrapper<com.garrelin.api.response.JobOfferRespone.JobOfferData>
{

  @SuppressWarnings("UnusedDeclaration")
  public final static com.garrelin.api.response.JobOfferRespone$JobOfferData$$Parcelable.Creator$$1 CREATOR = new com.garrelin.api.response.JobOfferRespone$JobOfferData$$Parcelable.Creator$$1();
  private com.garrelin.api.response.JobOfferRespone.JobOfferData jobOfferData$$0;

  public JobOfferRespone$JobOfferData$$Parcelable(com.garrelin.api.response.JobOfferRespone.JobOfferData jobOfferData$$2) {
    jobOfferData$$0 = jobOfferData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(jobOfferData$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * If identityMap already holds this offer, only its key is written, so the same object listed
   * twice costs one full record.
   */
  public static void write(com.garrelin.api.response.JobOfferRespone.JobOfferData jobOfferData$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(jobOfferData$$1);
    if (identity$$0 != (-1)) {
      parcel$$1 .writeInt((identity$$0));
    }  else {
      parcel$$1 .writeInt((identityMap$$0 .put((jobOfferData$$1))));
      // is_read is written as 1 for true and 0 for false.
      parcel$$1 .writeInt((jobOfferData$$1 .is_read ? 1 : 0));
      // Seven strings follow in fixed order: date, start_time, end_time, store_name,
      // retailer_name, id, status. Adding or moving a field means changing read to match.
      parcel$$1 .writeString((jobOfferData$$1 .date));
      parcel$$1 .writeString((jobOfferData$$1 .start_time));
      parcel$$1 .writeString((jobOfferData$$1 .end_time));
      parcel$$1 .writeString((jobOfferData$$1 .store_name));
      parcel$$1 .writeString((jobOfferData$$1 .retailer_name));
      parcel$$1 .writeString((jobOfferData$$1 .id));
      parcel$$1 .writeString((jobOfferData$$1 .status));
    }
  }

  @Override
  public com.garrelin.api.response.JobOfferRespone.JobOfferData getParcel() {
    return jobOfferData$$0;
  }

  public static com.garrelin.api.response.JobOfferRespone.JobOfferData read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
    int identity$$4 = parcel$$2 .readInt();
    // A known, fully built key returns the earlier instance; a key that is still only reserved
    // means a cycle, and reading aborts.
    if (identityMap$$2 .containsKey((identity$$4))) {
      if ((identityMap$$2 .isReserved((identity$$4)))) {
        throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and deseralization cannot continue." + ("  This error is most likely due to using @ParcelConstructor or @ParcelFactory." + "")));
      }
      return ((com.garrelin.api.response.JobOfferRespone.JobOfferData)identityMap$$2 .get((identity$$4)));
    }
    // The new offer is registered under its reserved key before its fields are read, the same way
    // the response wrapper handles its own instance.
    int key$$1 = identityMap$$2 .reserve();
    com.garrelin.api.response.JobOfferRespone.JobOfferData jobOfferData$$3 = (new com.garrelin.api.response.JobOfferRespone.JobOfferData());
    identityMap$$2 .put((key$$1), (jobOfferData$$3));
    // Any stored value other than 1, including 0, restores false.
    jobOfferData$$3 .is_read = ((parcel$$2 .readInt()) == 1);
    jobOfferData$$3 .date = (parcel$$2 .readString());
    jobOfferData$$3 .start_time = (parcel$$2 .readString());
    jobOfferData$$3 .end_time = (parcel$$2 .readString());
    jobOfferData$$3 .store_name = (parcel$$2 .readString());
    jobOfferData$$3 .retailer_name = (parcel$$2 .readString());
    jobOfferData$$3 .id = (parcel$$2 .readString());
    jobOfferData$$3 .status = (parcel$$2 .readString());
    return jobOfferData$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public final static class Creator$$1
      implements Parcelable.Creator<com.garrelin.api.response.JobOfferRespone$JobOfferData$$Parcelable>
  {


    @Override
    public com.garrelin.api.response.JobOfferRespone$JobOfferData$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A top-level read starts a fresh identity map, so keys from other parcels don't mix in.
      return new com.garrelin.api.response.JobOfferRespone$JobOfferData$$Parcelable(com.garrelin.api.response.JobOfferRespone$JobOfferData$$Parcelable.read((parcel$$3), (new IdentityCollection())));
    }

    @Override
    public com.garrelin.api.response.JobOfferRespone$JobOfferData$$Parcelable[] newArray(int size) {
      return new com.garrelin.api.response.JobOfferRespone$JobOfferData$$Parcelable[size];
    }

  }

}
