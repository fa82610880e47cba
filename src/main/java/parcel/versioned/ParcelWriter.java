package parcel.versioned;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

/**
 * Versioned parcel on top of an Android {@link Parcel}; every field is written as its length, its id and its data.
 */
public final class ParcelWriter extends BaseParcel {

    public final Parcel parcel;

    public final int startPosition;

    public final int endPosition;

    /**
     * The position of the current field / elem
     */
    public int position;

    public final SparseIntArray offsets = new SparseIntArray();

    public int currentField = -1;

    public int readField = -1;

    public final String prefix;

    public ParcelWriter(Parcel parcel) {
        this(parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                "",
                new ArrayMap(),
                new ArrayMap(),
                new ArrayMap()
        );
    }

    public ParcelWriter(
            Parcel parcel,
            int startPosition,
            int endPosition,
            String prefix,
            ArrayMap readCache,
            ArrayMap writeCache, ArrayMap parcelizerCache
    ) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.prefix = prefix;
    }

    @Override
    public final void setOutputField(int field) {
        // Back-patches the previous field's length slot with the bytes from that slot to here,
        // headers included. A field starting at 100 with the parcel now at 140 gets 40.
        if (currentField >= 0) {
            // update previous field length
            int off1 = offsets.get(currentField);
            int pos1 = parcel.dataPosition();
            parcel.setDataPosition(off1);
            parcel.writeInt(pos1 - off1);
            // return to last field position
            parcel.setDataPosition(pos1);
        }

        // for next field
        currentField = field;
        int pos1 = parcel.dataPosition();
        // The offset points at the length slot, so the back-patch above overwrites the zero
        // placeholder.
        offsets.put(field, pos1);
        // leave space to set a length later
        parcel.writeInt(0);
        parcel.writeInt(field);
    }

    @Override
    public final boolean seekField(int field) {
        // loop only to the next field
        while (position < endPosition) {
            int readField = this.readField;
            if (readField == field)
                return true;

            // check for lexical ordering
            if (String.valueOf(readField).compareTo(String.valueOf(field)) > 0)
                return false;

            // for next field
            int pos = position;
            parcel.setDataPosition(pos);
            int length = parcel.readInt();
            this.readField = parcel.readInt();
            // Lengths count from the length slot, so this lands on the next header.
            this.position += length;
        }
        return (readField == field);
    }

    @Override
    public final ParcelWriter createSubParcel() {
        // Reads stop at this parcel's end until a field has been read, then at the current
        // position.
        return new ParcelWriter(
                parcel,
                parcel.dataPosition(),
                this.position == this.startPosition ? endPosition : this.position,
                this.prefix + "  ",
                readCache, writeCache, parcelizerCache
        );
    }
}
