package z5;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Glide's type reader (ImageHeaderParserUtils.TypeReader, not public in Glide): asks one parser for
 * the image type of the source it wraps. app.bridge.TaggedWrapper kind 6 implements it for a
 * stream.
 */
public interface c_2 {
    ImageHeaderParser.ImageType l(ImageHeaderParser parser) throws IOException;
}
