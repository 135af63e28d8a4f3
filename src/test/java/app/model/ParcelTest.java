/*
 * Robolectric tests that round-trip the two parcel classes through their creators. They also check
 * that an unknown field id is skipped. bytes and readBack each write a parcelable once into a
 * freshly obtained Parcel and recycle it afterwards.
 */
package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    /**
     * Gives the marshalled bytes of one write, so two objects can be compared field by field
     * without equals.
     */
    private static byte[] bytes(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    private static <T> T readBack(Parcelable parcelable, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        // Rewinds to the start, because writing left the position at the end and reading begins at
        // the current position.
        parcel.setDataPosition(0);
        T rebuilt = creator.createFromParcel(parcel);
        parcel.recycle();
        return rebuilt;
    }

    @Test
    public void eachParcelRebuildsFromWhatItWrote() {
        CountedNameParcel counted = readBack(new CountedNameParcel("scoops", 3), CountedNameParcel.CREATOR);
        assertEquals("scoops", counted.getName());
        assertEquals(3, counted.getCount());

        TextPairParcel pair = new TextPairParcel("flavour", null);
        // Writing the rebuilt pair yields the same bytes as the original, so the null value
        // survives the round trip.
        assertArrayEquals(bytes(pair), bytes(readBack(pair, TextPairParcel.CREATOR)));
        assertEquals(2, TextPairParcel.CREATOR.newArray(2).length);
    }

    @Test
    public void aFieldTheCreatorDoesNotKnowIsSkipped() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 9 is unknown to CountedNameCreator and field 2 is its count. Only the count, 5, is
        // set, and the name stays null.
        SafeParcelWriter.writeString(parcel, 9, "extra", false);
        SafeParcelWriter.writeInt(parcel, 2, 5);
        // Records the object's length in the header, which validateObjectHeader later turns into
        // the end position.
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        CountedNameParcel rebuilt = CountedNameParcel.CREATOR.createFromParcel(parcel);
        assertNull(rebuilt.getName());
        assertEquals(5, rebuilt.getCount());
        parcel.recycle();
    }
}
