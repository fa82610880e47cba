package app.media;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * Small helpers that bridge recording files with MediaStore rows.
 */
public abstract class MediaStoreUtil {

    /**
     * Builds the external-storage content Uri for a MediaStore audio row id.
     */
    public static Uri getAudioContentUri(long audioId) {
        // Returns the Uri of this one row in the "external" volume's audio collection.
        return MediaStore.Audio.Media.getContentUri("external", audioId);
    }
}
