package extractor;

import android.net.Uri;

import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp3.Mp3Extractor;

import java.io.File;
import java.util.Collections;

/**
 * The extractors for one local file: the default set, ordered so that the one the file's name
 * points to is tried first, with constant-bitrate seeking for MP3 and ADTS files.
 */
public final class BaseViewHolder implements ExtractorsFactory {
    public final File file;

    public BaseViewHolder(File file) {
        this.file = file;
    }

    @Override
    public Extractor[] createExtractors() {
        DefaultExtractorsFactory factory = new DefaultExtractorsFactory();
        factory.setConstantBitrateSeekingEnabled(true);
        factory.setMp3ExtractorFlags(Mp3Extractor.FLAG_ENABLE_CONSTANT_BITRATE_SEEKING);
        return factory.createExtractors(Uri.fromFile(file), Collections.emptyMap());
    }
}
