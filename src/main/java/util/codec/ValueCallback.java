/*
 * Callback interface with one method that receives a single untyped value.
 */
package util.codec;

public interface ValueCallback {
    void invoke(Object obj);
}
