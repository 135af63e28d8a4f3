/*
 * Reads an object written in the SafeParcel format. Field 1 becomes the key string and field 2 the
 * value string; any other field id is skipped.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a TextPairParcel from the fields that its writeToParcel writes.
 */
public final class TextPairCreator implements Parcelable.Creator<TextPairParcel> {
  @Override
  public TextPairParcel createFromParcel(Parcel parcel) {
    // Reads the object header and returns the end position of this object. Fields are read until
    // the parcel reaches it.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String key = null;
    // Both fields default to null, so a field missing from the parcel reads back as null.
    String value = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1: key = SafeParcelReader.createString(parcel, header); break;
        case 2: value = SafeParcelReader.createString(parcel, header); break;
        // Unknown ids are stepped over by their recorded size instead of failing the read.
        default: SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Throws unless reading stopped exactly at end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new TextPairParcel(key, value);
  }

  @Override
  public TextPairParcel[] newArray(int size) {
    return new TextPairParcel[size];
  }
}
