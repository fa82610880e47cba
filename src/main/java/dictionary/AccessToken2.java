package dictionary;

import java.util.HashMap;

/** Key/value entries read from an XML resource (case 2 of app.recorder.stt2.BackgroundTask). */
public final class AccessToken2 {
    public int xmlResId;
    public final HashMap entries = new HashMap();
}
