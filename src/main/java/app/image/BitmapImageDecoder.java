/*
 * Decodes one image at a time into a Bitmap, using pools of one input buffer and one output
 * buffer. decode takes the input's backing byte array and remaining count, passes them to
 * `bitmapDecoder`, and stores the resulting bitmap and the input timestamp in the output buffer.
 * An ImageDecoderException is returned rather than thrown, so the base class receives it as the
 * result.
 */
package app.image;

import androidx.core.view.n_2;
import androidx.media3.decoder.DecoderException;
import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.transition.k0_2;

import decoder.BaseDecoder;
import decoder.InputBuffer;
import decoder.OutputBuffer;

import java.nio.ByteBuffer;

public final class BitmapImageDecoder extends BaseDecoder {
    public final n_2 bitmapDecoder;

    public BitmapImageDecoder(n_2 bitmapDecoder) {
        // One-slot arrays mean at most one input and one output buffer exist at a time.
        super(new InputBuffer[1], new BitmapOutputBuffer[1]);
        this.bitmapDecoder = bitmapDecoder;
    }

    @Override // decoder.BaseDecoder
    public final InputBuffer createInputBuffer() {
        return new InputBuffer(1);
    }

    @Override // decoder.BaseDecoder
    public final OutputBuffer createOutputBuffer() {
        return new BitmapOutputBuffer(this);
    }

    @Override // decoder.BaseDecoder
    public final DecoderException createDecodeError(Throwable error) {
        return new ImageDecoderException("Unexpected decode error", error);
    }

    @Override // decoder.BaseDecoder
    public final DecoderException decode(InputBuffer inputBuffer, OutputBuffer outputBuffer, boolean reset) {
        BitmapOutputBuffer bitmapOutputBuffer = (BitmapOutputBuffer) outputBuffer;
        try {
            ByteBuffer byteBuffer = inputBuffer.data;
            // Throws NullPointerException if the input buffer has no data.
            byteBuffer.getClass();
            k0_2.o(byteBuffer.hasArray());
            k0_2.i(byteBuffer.arrayOffset() == 0);
            n_2 decoder = this.bitmapDecoder;
            byte[] bytes = byteBuffer.array();
            int remaining = byteBuffer.remaining();
            decoder.getClass();
            bitmapOutputBuffer.bitmap = n_2.c(remaining, bytes);
            // The output inherits the input's timestamp unchanged.
            bitmapOutputBuffer.timeUs = inputBuffer.timeUs;
            return null;
        } catch (ImageDecoderException e) {
            return e;
        }
    }
}
