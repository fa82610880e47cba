/*
 * Holds an array of long times and an array of string labels.
 */
package app.audio4;

public final class LongStringPair {
    public long[] times;
    public String[] labels;
}
