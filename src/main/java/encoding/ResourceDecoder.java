package encoding;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Reads the image type of the data it holds with the given header parser. */
public interface ResourceDecoder {
    ImageHeaderParser.ImageType getImageType(ImageHeaderParser parser) throws IOException;
}
