/*
 * Parcelable creator shared by two Media3 metadata types: kind 0 rebuilds an ID3 APIC frame from
 * the parcel, and any other kind rebuilds a SCTE-35 splice insert command.
 */
package app.codec.adapters;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.id3.ApicFrame;
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand;

public final class ApicSpliceCreator implements Parcelable.Creator {
    public final int kind;
    public ApicSpliceCreator(int kind) { this.kind = kind; }
    @Override public Object createFromParcel(Parcel in) { switch (kind) { case 0 -> { return new ApicFrame(in); } default -> { return new SpliceInsertCommand(in); } } }
    /**
     * Arrays use the same kind test, so createFromParcel and newArray agree on the element type.
     */
    @Override public Object[] newArray(int size) { switch (kind) { case 0 -> { return new ApicFrame[size]; } default -> { return new SpliceInsertCommand[size]; } } }
}
