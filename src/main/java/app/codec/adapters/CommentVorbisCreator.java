/*
 * Parcelable creator for two metadata types: kind 0 reads an ID3 comment frame from the parcel,
 * and any other kind reads a Vorbis comment.
 */
package app.codec.adapters;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.vorbis.VorbisComment;

public final class CommentVorbisCreator implements Parcelable.Creator {
    public final int kind;
    public CommentVorbisCreator(int kind) { this.kind = kind; }
    @Override public Object createFromParcel(Parcel in) { switch (kind) { case 0 -> { return new CommentFrame(in); } default -> { return new VorbisComment(in); } } }
    /**
     * The array element type follows the same kind test, so arrays match the objects
     * createFromParcel returns.
     */
    @Override public Object[] newArray(int size) { switch (kind) { case 0 -> { return new CommentFrame[size]; } default -> { return new VorbisComment[size]; } } }
}
