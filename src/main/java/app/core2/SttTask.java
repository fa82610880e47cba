/*
 * A queued STT job; HistoryResultListener advances startOffset as results arrive.
 */
package app.core2;

public final class SttTask {
    public String name;
    public int startOffset;
    public int duration;
    public int priority;
    public String sourcePath;
    public SttConfig engine;
}
