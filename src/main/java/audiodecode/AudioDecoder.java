/*
 * Decodes the audio track of a media file into PCM by pairing a MediaExtractor with a MediaCodec
 * decoder. decode first calls prepareTrack, which opens the file, selects the first track whose
 * MIME type starts with "audio", records its sample rate, channel count and duration, and
 * configures the codec. Only if that succeeds does decode start a DecodeThread, which reads the
 * public fields set here. stop only raises a flag that the decoding thread checks while it feeds
 * input.
 */
package audiodecode;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;

import audio.BaseAudioDecoder;

import java.io.IOException;

public final class AudioDecoder extends BaseAudioDecoder {

    // 采样率。
    public int sampleRate;
    // 声道数量。
    public int channelCount;
    // 文件总时长
    public long durationUs;

    // 媒体提取器。
    public MediaExtractor extractor;

    // 编解码器
    public MediaCodec codec;

    /**
     * Set by stop and checked by DecodeThread before each input buffer is filled; DecodeThread
     * clears it when a session starts and sets it again when the session ends.
     */
    public boolean stopRequested;

    /**
     * Timeout in microseconds (100 ms) for each wait on a codec input or output buffer.
     */
    public final long timeoutUs = 100000L;

    public AudioDecoder() {
        super(2);
    }

    @Override
    public final void stop() {
        this.stopRequested = true;
    }

    @Override
    public final boolean canDecode() {
        return true;
    }

    @Override
    public final boolean decode(String finalRawDir2) {
        boolean isPrepare =  false;
        try {
            // Any exception from opening the file or reading and configuring the track, such as an
            // unreadable path or a missing format key, is swallowed and treated as not prepared.
            isPrepare = this.prepareTrack(finalRawDir2);
        } catch (Exception e){
            // 准备失败时按未就绪处理
        }
        if (!isPrepare) {
            return false;
        }
        new DecodeThread(this).start();
        return true;
    }

    public final boolean prepareTrack(String path) throws IOException {
        // 将音频与媒体文件进行关联。
        this.extractor = new MediaExtractor();
        this.extractor.setDataSource(path);
        // 获取配置信息。
        int trackCount = this.extractor.getTrackCount();
        int i;
        for (i = 0; i < trackCount; i++) {
            MediaFormat format = this.extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio")) {
                // 切换到音频轨道进行处理。
                this.extractor.selectTrack(i);
                this.codec = MediaCodec.createDecoderByType(mime);
                this.sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                this.channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                // 保存文件总时长
                if (Build.VERSION.SDK_INT >= 29) {
                    // On API 29 and later the duration is read with a default of 0; earlier
                    // versions read KEY_DURATION directly.
                    this.durationUs = format.getLong(MediaFormat.KEY_DURATION, 0L);
                } else {
                    this.durationUs = format.getLong(MediaFormat.KEY_DURATION);
                }
                // 表示一个最大的输入大小。
                if (!format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    // A maximum input size is set only when the format lacks one, so a value
                    // supplied by the container is kept.
                    format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 722400);
                }
                // 将参数传递至 Codec。
                this.codec.configure(format, null, null, 0);
                return true;
            }
        }
        // Reached when no track has an audio MIME type; the codec is then not created.
        return false;
    }
}
