/*
 * Holds a byte array and its size, starting as zero and null.
 */
package app.audio3;

public final class AudioBuffer {
    public int size = 0;
    public byte[] data = null;

}
