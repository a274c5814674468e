/*
 * Wraps a JobOfferRespone so Android can pass it in a Parcel. write lays out an identity key, the
 * data list and the two inherited fields, and read rebuilds them in that exact order. Both
 * directions pass one IdentityCollection through the nested JobOfferData wrapper, so an object
 * seen before is written or resolved as its key alone. Android uses CREATOR to rebuild the
 * wrapper.
 */
package com.garrelin.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class JobOfferRespone$$Parcelable
    implements Parcelable, ParcelWrapper<com.garrelin.api.response.JobOfferRespone>
{

  @SuppressWarnings("UnusedDeclaration")
  public final static com.garrelin.api.response.JobOfferRespone$$Parcelable.Creator$$0 CREATOR = new com.garrelin.api.response.JobOfferRespone$$Parcelable.Creator$$0();
  private com.garrelin.api.response.JobOfferRespone jobOfferRespone$$0;

  public JobOfferRespone$$Parcelable(com.garrelin.api.response.JobOfferRespone jobOfferRespone$$2) {
     jobOfferRespone$$0 = jobOfferRespone$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(jobOfferRespone$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Layout: an identity int, and then, on the first sighting only, the list size or -1, each offer
   * record, errorMessage and errorCode. A repeat sighting writes just its key.
   */
  public static void write(com.garrelin.api.response.JobOfferRespone jobOfferRespone$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$6 = identityMap$$0 .getKey(jobOfferRespone$$1);
    if (identity$$6 != (-1)) {
      parcel$$1 .writeInt((identity$$6));
    }  else {
      parcel$$1 .writeInt((identityMap$$0 .put((jobOfferRespone$$1))));
      // A null list is written as size -1, so read can restore null rather than an empty list.
      if ((jobOfferRespone$$1 .data) == null) {
        parcel$$1 .writeInt((-1));
      }  else {
        // Example: two offers write 2 followed by two offer records; an empty list writes 0 and no
        // records.
        parcel$$1 .writeInt(((jobOfferRespone$$1 .data) == null ? (-1) : (jobOfferRespone$$1 .data) .size()));
        for (com.garrelin.api.response.JobOfferRespone.JobOfferData jobOfferData$$1 : (jobOfferRespone$$1 .data)) {
          com.garrelin.api.response.JobOfferRespone$JobOfferData$$Parcelable.write((jobOfferData$$1), (parcel$$1), (flags$$0), (identityMap$$0));
        }
      }
      parcel$$1 .writeString((jobOfferRespone$$1 .errorMessage));
      parcel$$1 .writeInt((jobOfferRespone$$1 .errorCode));
    }
  }

  @Override
  public com.garrelin.api.response.JobOfferRespone getParcel() {
    return jobOfferRespone$$0;
  }

  /**
   * Must consume values in write's order; any other order would assign values to the wrong fields.
   */
  public static com.garrelin.api.response.JobOfferRespone read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
    int identity$$0 = parcel$$2 .readInt();
    // A known key means an earlier instance to reuse. If that key is still only reserved, the
    // object refers back to itself while being built, and reading stops with an exception.
    if (identityMap$$2 .containsKey((identity$$0))) {
      if ((identityMap$$2 .isReserved((identity$$0)))) {
        throw new ParcelerRuntimeException(("An instance loop was detected whild building Parcelable and deseralization cannot continue." + ("  This error is most likely due to using @ParcelConstructor or @ParcelFactory." + "")));
      }
      return ((com.garrelin.api.response.JobOfferRespone)identityMap$$2 .get((identity$$0)));
    }
    // The new object is reserved, built and registered before its list is read, so offer records
    // that refer back to it resolve to this instance.
    int key$$1 = identityMap$$2 .reserve();
    com.garrelin.api.response.JobOfferRespone jobOfferRespone$$3 = (new com.garrelin.api.response.JobOfferRespone());
    identityMap$$2 .put((key$$1), (jobOfferRespone$$3));
    @SuppressWarnings("unchecked")
    java.util.List<com.garrelin.api.response.JobOfferRespone.JobOfferData> list$$0;
    {
      java.util.List<com.garrelin.api.response.JobOfferRespone.JobOfferData> list$$1;
      int int$$1 = parcel$$2 .readInt();
      // A negative size, as written for a null list, restores null; zero gives an empty ArrayList.
      if (int$$1 < 0) {
        list$$1 = (null);
      }  else {
        list$$1 = (new java.util.ArrayList<com.garrelin.api.response.JobOfferRespone.JobOfferData>(int$$1));
        @SuppressWarnings("unchecked")
        java.util.ArrayList<com.garrelin.api.response.JobOfferRespone.JobOfferData> collection$$0 = ((java.util.ArrayList<com.garrelin.api.response.JobOfferRespone.JobOfferData>) list$$1);
      {
        int count$$0 = 0;
        while (count$$0 < int$$1) {
          collection$$0 .add(com.garrelin.api.response.JobOfferRespone$JobOfferData$$Parcelable.read((parcel$$2), (identityMap$$2)));
          count$$0 = (count$$0 + 1);
        }
      }
      }
      list$$0 = list$$1;
    }
    jobOfferRespone$$3 .data = (list$$0);
    // errorMessage and errorCode are read after the list because write put them there.
    jobOfferRespone$$3 .errorMessage = (parcel$$2 .readString());
    jobOfferRespone$$3 .errorCode = (parcel$$2 .readInt());
    return jobOfferRespone$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public final static class Creator$$0
      implements Parcelable.Creator<com.garrelin.api.response.JobOfferRespone$$Parcelable>
  {


    @Override
    public com.garrelin.api.response.JobOfferRespone$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each top-level read starts a fresh IdentityCollection, as writeToParcel does for each
      // write.
      return new com.garrelin.api.response.JobOfferRespone$$Parcelable(com.garrelin.api.response.JobOfferRespone$$Parcelable.read((parcel$$3), (new IdentityCollection())));
    }

    @Override
    public com.garrelin.api.response.JobOfferRespone$$Parcelable[] newArray(int size) {
      return new com.garrelin.api.response.JobOfferRespone$$Parcelable[size];
    }

  }

}
