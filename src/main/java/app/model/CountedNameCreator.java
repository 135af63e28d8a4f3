/*
 * Reads an object written in the SafeParcel format. Field 1 becomes the name string and field 2
 * the int count; any other field id is skipped.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a CountedNameParcel from the fields that its writeToParcel writes.
 */
public final class CountedNameCreator implements Parcelable.Creator<CountedNameParcel> {
  @Override
  public CountedNameParcel createFromParcel(Parcel parcel) {
    // Reads the object header and returns the data position where this object ends. The loop reads
    // fields until it reaches that position.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String name = null;
    // Fields absent from the parcel keep these defaults: a null name and a zero count.
    int count = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1: name = SafeParcelReader.createString(parcel, header); break;
        case 2: count = SafeParcelReader.readInt(parcel, header); break;
        // Unknown ids are stepped over using their recorded size, so a writer with extra fields
        // can still be read.
        default: SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Throws if reading stopped anywhere other than exactly at end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new CountedNameParcel(name, count);
  }

  @Override
  public CountedNameParcel[] newArray(int size) {
    return new CountedNameParcel[size];
  }
}
