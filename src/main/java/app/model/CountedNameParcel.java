/*
 * Carries a name and an integer count across a Parcel as two numbered fields inside a safe-parcel
 * object header.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Counted name parcel.
 */
public final class CountedNameParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CountedNameParcel> CREATOR = new CountedNameCreator();
    
    private final String name;
    
    private final int count;
    
    public CountedNameParcel(String name, int count) {
      this.name = name;
      this.count = count;
    }
    public final int getCount() {
      return this.count;
    }
    public final String getName() {
      return this.name;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
      // finishObjectHeader needs the position returned here to record the object's length, so
      // every field write must sit between the two calls.
      int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
      // The name is field 1 and the count is field 2, and a reader must use the same ids. With
      // writeNull false, a null name is left out rather than written as null.
      SafeParcelWriter.writeString(parcel, 1, this.name, false);
      SafeParcelWriter.writeInt(parcel, 2, this.count);
      SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
  }
