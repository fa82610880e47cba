package app.transport;

import com.google.android.datatransport.Transformer;

/**
 * Turns an event into the bytes the transport sends; kind 10 is the billing log batch, which the
 * transport stand-in takes as its text form.
 */
public final class PayloadTransformer implements Transformer {
    public final int kind;

    public PayloadTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return String.valueOf(input).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
