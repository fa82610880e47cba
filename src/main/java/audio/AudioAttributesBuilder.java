package audio;

import androidx.media.AudioAttributesImpl;

/** Builds the audio attributes of a player. */
public interface AudioAttributesBuilder {
    AudioAttributesBuilder setLegacyStreamType2(int streamType);

    AudioAttributesImpl build();
}
