/*
 * Single-method contract that turns two ints and a byte array into a byte array.
 */
package app.ads;

public interface ByteTransform {
    byte[] transform(int i, int i2, byte[] bArr);
}
