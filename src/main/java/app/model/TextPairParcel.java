/*
 * Carries a key and a value string across a Parcel as two numbered fields inside a safe-parcel
 * object header. Nothing reads the fields back except through the creator.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Pair of text parcel.
 */
public final class TextPairParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TextPairParcel> CREATOR = new TextPairCreator();
    
    private final String key;
    
    private final String value;
    
    public TextPairParcel(String key, String value) {
      this.key = key;
      this.value = value;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
      int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
      // The key is field 1 and the value is field 2. Because writeNull is false, a null string is
      // left out of the parcel instead of being written as null.
      SafeParcelWriter.writeString(parcel, 1, this.key, false);
      SafeParcelWriter.writeString(parcel, 2, this.value, false);
      SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
  }
