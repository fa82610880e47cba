/*
 * Holds a result text, its segment list and a success flag.
 */
package app.audio2;

import java.util.List;

public final class TextResult {
    public String text;
    public List segments;
    public boolean success;
}
