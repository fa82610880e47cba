/*
 * Holds three objects whose meaning depends on the constructor used: a gRPC Status, RpcProgress
 * and Metadata, or an audio processor chain with two appended processors.
 */
package app.dispatch;

import io.grpc.internal.ClientStreamListener;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.SonicAudioProcessor;
import androidx.media3.exoplayer.audio.SilenceSkippingAudioProcessor;

import io.grpc.Metadata;
import io.grpc.Status;

public final class StreamHolder {
  public final Object data;
  public final Object progress;
  public final Object metadata;

  public StreamHolder(Status item, ClientStreamListener.RpcProgress rpcProgress, Metadata metadataCarrier) {
    this.data = item;
    this.progress = rpcProgress;
    this.metadata = metadataCarrier;
  }

  public StreamHolder(AudioProcessor... audioProcessors) {
    Object processorWrapper = new SilenceSkippingAudioProcessor();

    SonicAudioProcessor inputConfig = new SonicAudioProcessor();

    // data becomes a new array of the given processors followed by a SilenceSkippingAudioProcessor
    // and a SonicAudioProcessor, which are also kept in progress and metadata. Example: p0 and p1
    // give [p0, p1, silence, sonic]; no processors give an array of just those two.
    AudioProcessor[] it = new AudioProcessor[audioProcessors.length + 2];
    this.data = it;
    System.arraycopy(audioProcessors, 0, it, 0, audioProcessors.length);
    this.progress = processorWrapper;
    this.metadata = inputConfig;
    it[audioProcessors.length] = (AudioProcessor) progress;
    it[audioProcessors.length + 1] = (AudioProcessor) metadata;
  }
}
