/*
 * A single SoundTouch preset: its id, label resource, pitch shift and selection flag. toString
 * renders it as a JSON-like object.
 */
package app.audio3;

public final class SoundTouchPreset {
    public int id;
    public int textResId;
    public float pitch;
    public boolean selected;

    @Override
    public final String toString() {
        // The text and imageResId fields are fixed, as are tempo and speed at 1.0. A preset with
        // id 2 and pitch -2.0 yields
        // {"id":2,"text":"null",...,"pitch":-2.0,"speed":1.0,"selected":false}.
        StringBuilder v = new StringBuilder();
        v.append("{\"id\":");
        v.append(this.id);
        v.append(",\"text\":");
        v.append("\"null\"");
        v.append(",\"textResId\":");
        v.append(this.textResId);
        v.append(",\"imageResId\":0,\"tempo\":1.0,\"pitch\":");
        v.append(this.pitch);
        v.append(",\"speed\":1.0,\"selected\":");
        v.append(this.selected);
        v.append('}');
        return v.toString();
    }
}
