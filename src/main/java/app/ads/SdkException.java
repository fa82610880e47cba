/*
 * Exception subtype of z4_2 that passes its string to the superclass constructor.
 */
package app.ads;

import dramerex.z4_2;

public final class SdkException extends z4_2 {
    public SdkException(String str) {
        super(str);
    }
}
