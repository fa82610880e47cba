/*
 * Builds a 96-point loudness waveform from decoded 16-bit PCM. The reported duration sets the
 * block length, and squared samples accumulate until a buffer's time passes the next block
 * boundary, when the block's root-mean-square value is stored. While a target is set, each
 * finished block sends the partial waveform to the main thread. The end of decoding flushes the
 * last block, caches and writes the result, and drops the target.
 */
package app.waveform;

import audiodecode.AudioDecoder;
import audiodecode.DecodeListener;
import audiodecode.NullAudioDecoder;

import audio.BaseAudioDecoder;

import java.io.File;

import app.media.WaveRequest;
import app.media.WaveformCache;

import app.net.MainThread;

import target.WaveTarget;

public final class AudioWaveGenerator implements DecodeListener {

    private final static String TAG = "AudioWaveGenerator";

    public final String path;
    public final WaveformData data;
    public final int blockCount;
    public final BaseAudioDecoder reader;

    public long blockDuration;
    public long initialOffset;
    public int blockIndex;
    public int sampleCount;
    public long nextBlockPoint;
    public long sumSquares;
    public short maxValue;
    public boolean ready;
    public WaveTarget target;

    public final short[] blocks;

    public AudioWaveGenerator(String path) {
        // The extension check ignores case, so .WAV files also get the NullAudioDecoder.
        if (path.toLowerCase().endsWith(".wav")) {
            this.reader = new NullAudioDecoder(2);
        } else {
            this.reader = new AudioDecoder();
        }
        this.path = path;
        this.data = new WaveformData();
        this.blockCount = 96;
        this.blocks = new short[blockCount];
        data.path = path;
        // peaks shares the blocks array, so data that has already been dispatched sees later
        // blocks as they are filled.
        data.peaks = blocks;
    }

    @Override
    public void onDecodeFinished() {
        if (sampleCount != 0) {
            addPeakBlock();
        }
        android.util.Log.e(TAG, "onEnd blockIndex=" + blockIndex);
        WaveTarget t = this.target;
        if (t != null) {
            this.data.maxValue = maxValue;
            saveWaveform(this.data);
        }
    }

    @Override
    public long onBufferDecoded(int size, long time, byte[] buffer) {
        for (int i = 0; i < size; i += 2) {
            // Little-endian signed sample: the low byte is masked to 0..255 and the high byte
            // keeps its sign. Interleaved channels are not separated, so all channels feed the
            // same sum.
            short val = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
            sumSquares += val * val;
            sampleCount++;
        }

        final long nextTime;
        if (time >= nextBlockPoint) {
            nextTime = addPeakBlock();
            WaveTarget t = this.target;
            if (t != null) {
                this.data.maxValue = maxValue;
                MainThread.dispatchWaveformData((WaveformCache) t.cache, 4, t.index, t.slot, data);
            }
        } else {
            nextTime = -1;
        }
        return nextTime;
    }

    // Create a peak block
    public long addPeakBlock() {
        // Once all 96 slots are filled, the call returns -1 and leaves the sums untouched.
        if (this.blockIndex == this.blockCount) {
            return -1;
        }
        // For samples 3 and -4, the sum of squares is 25 over 2 samples, giving sqrt(12.5), which
        // truncates to 3.
        short mean = (short) Math.sqrt((double) sumSquares / sampleCount);
        if (mean > maxValue) {
            maxValue = mean;
        }
        blocks[blockIndex++] = mean;
        sumSquares = 0;
        sampleCount = 0;

        long nextTime;
        if (this.initialOffset != -1) {
            nextTime = this.nextBlockPoint + initialOffset;
        } else {
            nextTime = -1;
        }

        nextBlockPoint += blockDuration;
        android.util.Log.e(TAG, "generator nextBlockPoint=" + nextBlockPoint
                + ", value=" + mean + ", dataMax=" + maxValue);
        return nextTime;
    }

    @Override
    public void onFormatReady(int sampleRateHz, int channelCount, long durationUs) {
        final int blockCount = this.blockCount;
        // A zero duration falls back to 1 s blocks, so the boundaries still advance.
        if (durationUs == 0) {
            this.blockDuration = 1000000; // 1 s
        } else {
            this.blockDuration = durationUs / blockCount;
        }
        this.nextBlockPoint = blockDuration;
        if (reader.canDecode() && durationUs - 60 * 1000000 > 1000000) {
            // Applies only when canDecode() holds and the file is over 61 s. For a 96 s file,
            // blockDuration is 1,000,000 us and the offset is 1,000,000 - 625,000 = 375,000, so
            // the first block returns 1,375,000 and the boundary moves to 2,000,000.
            this.initialOffset = blockDuration - (60 * 1000000 / blockCount);
        }
        android.util.Log.e(TAG, "onInitComplete simpleRate=" + sampleRateHz + ", channel=" + channelCount
                + ", durationUS=" + durationUs + ", blockDurationUS=" + blockDuration);
    }

    public void saveWaveform(WaveformData data) {
      WaveTarget t = target;
      if (t == null) {
        return;
      }
      if (data != null) {
        // add to cache
        WaveformCache cache = (WaveformCache) t.cache;
        int index = t.index;
        String path = data.path;
        WaveRequest request = new WaveRequest();
        // The cache entry shares the peaks array rather than copying it.
        WaveformData cached = request.data;
        cached.peaks = data.peaks;
        cached.maxValue = data.maxValue;
        request.index = index;
        request.path = path;
        cache.dataCache.put(path, cached);
        MainThread.dispatchObject(cache, 3, request);
        // save
        File file = WaveformCache.getWaveFile(data.path);
        WaveformCache.writeWaveFile(t.slot, file, data);
      }
      // Cleared whether or not data was null, so later calls return early.
      this.target = null;
    }
  }
