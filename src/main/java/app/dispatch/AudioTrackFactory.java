/*
 * Builds and validates the platform AudioTrack for one fixed output configuration held in its
 * final fields. createAudioTrack calls buildAudioTrack, which picks a construction path by SDK
 * level. It then turns a construction failure or an uninitialized track into an
 * AudioSink.InitializationException carrying sampleRate, channelConfig, bufferSize and
 * createTrack. That exception is checked, so sneakyThrow raises it without a throws clause and
 * callers must catch it as Exception.
 */
package app.dispatch;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import androidx.media3.exoplayer.audio.AudioSink;

import app.audioproc.AudioPipeline;
import app.push2.BufferUtil;

public final class AudioTrackFactory {
  public final androidx.media3.common.b_2 createTrack;
  public final int buildTrack;
  /**
   * A value of 1 requests offloaded playback on API 29 and above and is passed as the boolean in
   * every InitializationException.
   */
  public final int offloadMode;
  public final int channelCount;
  public final int sampleRate;
  public final int channelConfig;
  public final int encoding;
  public final int bufferSize;
  public final AudioPipeline audioSinkHook;
  public final boolean tunneling;
  public final boolean spatialized;
  /**
   * When true, buildAudioAttributes ignores the caller's attributes and uses its own fixed set.
   */
  public final boolean useTrackAttributes;

  public AudioTrackFactory(
      androidx.media3.common.b_2 streamParams,
      int streamType,
      int availableOffloadSupport,
      int sinkSampleRate,
      int gainTable,
      int sourceSampleRate,
      int resolution,
      int outputType,
      AudioPipeline audioPipeline,
      boolean tunneling,
      boolean spatialized,
      boolean useTrackAttributes) {
    this.createTrack = streamParams;
    this.buildTrack = streamType;
    this.offloadMode = availableOffloadSupport;
    this.channelCount = sinkSampleRate;
    this.sampleRate = gainTable;
    this.channelConfig = sourceSampleRate;
    this.encoding = resolution;
    this.bufferSize = outputType;
    this.audioSinkHook = audioPipeline;
    this.tunneling = tunneling;
    this.spatialized = spatialized;
    this.useTrackAttributes = useTrackAttributes;
  }

  public static AudioAttributes buildAudioAttributes(
      androidx.media3.common.AudioAttributes effectConfig, boolean useTrackAttributes) {
    // In the true branch effectConfig is never read, so it may be null; in the false branch a null
    // effectConfig throws NullPointerException.
    return useTrackAttributes
        ? new AudioAttributes.Builder()
            .setContentType(3)
            .setFlags(16)
            .setUsage(1)
            .build()
        : effectConfig.getAudioAttributesV21().audioAttributes;
  }

  /**
   * Returns only a track whose state is 1, AudioTrack.STATE_INITIALIZED; a track in any other
   * state is released before the exception is thrown.
   */
  public final AudioTrack createAudioTrack(int sessionId, androidx.media3.common.AudioAttributes effectConfig) {
    // State 0 is reported when the constructor itself throws, since no track exists to query.
    int paramLevel = 0;
    int outputType = this.offloadMode;
    AudioTrack audioTrack;
    try {
      audioTrack = buildAudioTrack(sessionId, effectConfig);
    } catch (UnsupportedOperationException | IllegalArgumentException e) {
      throw sneakyThrow(
          new AudioSink.InitializationException(
              paramLevel,
              this.sampleRate,
              this.channelConfig,
              this.bufferSize,
              this.createTrack,
              outputType == 1,
              e));
    }
    int state = audioTrack.getState();
    if (state == 1) {
      return audioTrack;
    }
    try {
      // A failure while releasing is swallowed so it cannot replace the InitializationException
      // thrown next.
      audioTrack.release();
    } catch (Exception e) {
    }
    // Here the track's real state goes into the exception, for example 0 for STATE_UNINITIALIZED,
    // and no cause is attached.
    throw sneakyThrow(
        new AudioSink.InitializationException(
            state,
            this.sampleRate,
            this.channelConfig,
            this.bufferSize,
            this.createTrack,
            outputType == 1,
            null));
  }

  public final AudioTrack buildAudioTrack(int sessionId, androidx.media3.common.AudioAttributes effectConfig) {
    AudioAttributes audioAttributes;
    AudioFormat audioFormat;
    boolean overrideAttrs = this.useTrackAttributes;
    int sampleRate = this.sampleRate;
    int encoding = this.encoding;
    int channelConfig = this.channelConfig;
    // API 29 and above use the Builder, the only path here that can request offloaded playback;
    // transfer mode 1 is MODE_STREAM on all three paths.
    if (BufferUtil.sdkVersion >= 29) {
      audioFormat = BufferUtil.buildAudioFormat(sampleRate, channelConfig, encoding);
      audioAttributes = buildAudioAttributes(effectConfig, overrideAttrs);
      return new AudioTrack.Builder()
          .setAudioAttributes(audioAttributes)
          .setAudioFormat(audioFormat)
          .setTransferMode(1)
          .setBufferSizeInBytes(this.bufferSize)
          .setSessionId(sessionId)
          .setOffloadedPlayback(this.offloadMode == 1)
          .build();
    } else if (BufferUtil.sdkVersion >= 21) {
      audioAttributes = buildAudioAttributes(effectConfig, overrideAttrs);
      audioFormat = BufferUtil.buildAudioFormat(sampleRate, channelConfig, encoding);
      // API 21 to 28 use the attributes-and-format constructor with the same buffer size and
      // session id.
      return new AudioTrack(audioAttributes, audioFormat, this.bufferSize, 1, sessionId);
    } else {
      // Below API 21 the attributes are unused, but getClass still rejects a null effectConfig.
      // Stream type 3 is STREAM_MUSIC, and a zero session id selects the constructor that takes no
      // session id.
      effectConfig.getClass();
      int streamType = 3;
      return sessionId == 0
          ? new AudioTrack(
              streamType, this.sampleRate, this.channelConfig, this.encoding, this.bufferSize, 1)
          : new AudioTrack(
              streamType,
              this.sampleRate,
              this.channelConfig,
              this.encoding,
              this.bufferSize,
              1,
              sessionId);
    }
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased and never checked. Declaring RuntimeException as the return type lets
    // callers write throw sneakyThrow(...), so the compiler treats that path as ending.
    throw (T) thrown;
  }
}
