package content;

import android.content.ClipDescription;
import android.net.Uri;

/** A piece of content handed in by an input method: its Uri, description and link, and the platform object. */
public interface ContentInfoSource {
    Object getContentInfo();

    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();
}
