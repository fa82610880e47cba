/*
 * Value object describing a track by an id, two formats and two int flags, with equality over all
 * five fields.
 */
package app.audio;

import android.text.TextUtils;

public final class MediaTrackInfo {
    public final String id;
    public final androidx.media3.common.b_2 format;
    public final androidx.media3.common.b_2 alternateFormat;
    public final int widthFlag;
    public final int heightFlag;

    public MediaTrackInfo(String id, androidx.media3.common.b_2 format, androidx.media3.common.b_2 alternateFormat, int widthFlag, int heightFlag) {
        androidx.transition.k0_2.i(widthFlag == 0 || heightFlag == 0);
        // A null or empty id throws IllegalArgumentException, and a null alternateFormat throws
        // NullPointerException at the getClass call below.
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException();
        }
        this.id = id;
        this.format = format;
        alternateFormat.getClass();
        this.alternateFormat = alternateFormat;
        this.widthFlag = widthFlag;
        this.heightFlag = heightFlag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Requires exactly this class, then compares the flags before the id and the formats.
            if (obj != null && MediaTrackInfo.class == obj.getClass()) {
                MediaTrackInfo mediaTrack = (MediaTrackInfo) obj;
                if (this.widthFlag == mediaTrack.widthFlag && this.heightFlag == mediaTrack.heightFlag && this.id.equals(mediaTrack.id) && this.format.equals(mediaTrack.format) && this.alternateFormat.equals(mediaTrack.alternateFormat)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash from the flags, mixes in id through f_2.b, then adds format and
        // alternateFormat with multiplier 31. For example, widthFlag 1 and heightFlag 0 give (528
        // * 31 + 0) * 31 = 507408 before id is mixed in.
        return (com.google.api.gax.httpjson.longrunning.stub.f_2.b(this.id, (((this.widthFlag + 527) * 31) + this.heightFlag) * 31, 31) + this.format.hashCode()) * 31 + this.alternateFormat.hashCode();
    }
}
