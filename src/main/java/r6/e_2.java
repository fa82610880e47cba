package r6;

import com.bumptech.glide.load.Encoder;

/** An encoder registered for a data class (a) and the encoder itself (b). */
public final class e_2 {
    public final Class a;
    public final Encoder b;

    public e_2(Class a, Encoder b) {
        this.a = a;
        this.b = b;
    }
}
