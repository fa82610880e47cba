/*
 * Writes 16-bit PCM straight to the output stream as a WAV file. start2 reserves 44 zero bytes for
 * the header, encodeBytes appends samples and counts them in dataBytes, and finish closes the
 * stream and then overwrites those first 44 bytes with a header built from the final count.
 */
package audio.encoder;

import com.solvavan.superrecorder.recorder.audio.encode.FinishResult;

import pcm.PcmConverter;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.SyncFailedException;

public final class WavEncoder extends AudioEncoder {
    public PcmConverter pcmConverter;
    /**
     * Total PCM bytes written after the placeholder; it becomes the header's data size.
     */
    public long dataBytes;

    public static void writeHeader(File outFile, long pcmBytes, long sampleRate, int channels, long byteRate) throws IOException {
        // Mode rw opens the existing file without truncating it, so writing at position 0 replaces
        // only the header bytes.
        RandomAccessFile raf = new RandomAccessFile(outFile, "rw");
        try {
            raf.write(buildWavHeader(pcmBytes, sampleRate, byteRate, channels));
            try {
                // A failed sync is only logged; the header write still counts.
                raf.getFD().sync();
            } catch (SyncFailedException e) {
                e.printStackTrace();
            }
        } finally {
            raf.close();
        }
    }

    /**
     * Multi-byte fields are stored little-endian, lowest byte first, and each is cut to its low 32
     * bits.
     */
    public static byte[] buildWavHeader(long pcmBytes, long sampleRate, long byteRate, int channels) {
        byte[] header = new byte[44];
        header[0] = 82;
        header[1] = 73;
        header[2] = 70;
        header[3] = 70;
        // Counts the 36 header bytes after this field plus the data: 1000 data bytes give 1036,
        // stored as 12, 4, 0, 0.
        long chunkSize = 36 + pcmBytes;
        header[4] = (byte) (chunkSize & 255);
        header[5] = (byte) ((chunkSize >> 8) & 255);
        header[6] = (byte) ((chunkSize >> 16) & 255);
        header[7] = (byte) ((chunkSize >> 24) & 255);
        header[8] = 87;
        header[9] = 65;
        header[10] = 86;
        header[11] = 69;
        header[12] = 102;
        header[13] = 109;
        header[14] = 116;
        header[15] = 32;
        header[16] = 16;
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1;
        header[21] = 0;
        header[22] = (byte) channels;
        header[23] = 0;
        header[24] = (byte) (sampleRate & 255);
        header[25] = (byte) ((sampleRate >> 8) & 255);
        header[26] = (byte) ((sampleRate >> 16) & 255);
        header[27] = (byte) ((sampleRate >> 24) & 255);
        header[28] = (byte) (byteRate & 255);
        header[29] = (byte) ((byteRate >> 8) & 255);
        header[30] = (byte) ((byteRate >> 16) & 255);
        header[31] = (byte) ((byteRate >> 24) & 255);
        // Bytes per sample frame at 16 bits: 2 for mono, 4 for stereo.
        header[32] = (byte) (channels * 16 / 8);
        header[33] = 0;
        header[34] = 16;
        header[35] = 0;
        header[36] = 100;
        header[37] = 97;
        header[38] = 116;
        header[39] = 97;
        header[40] = (byte) (pcmBytes & 255);
        header[41] = (byte) ((pcmBytes >> 8) & 255);
        header[42] = (byte) ((pcmBytes >> 16) & 255);
        header[43] = (byte) ((pcmBytes >> 24) & 255);
        return header;
    }

    @Override
    public FinishResult finish() {
        try {
            // The stream is flushed and closed first so every buffered sample is on disk before
            // the header is rewritten.
            super.closeOutput();
            WavEncoder.writeHeader(
                    super.outputFile,
                    this.dataBytes,
                    super.sampleRate,
                    super.channelCount,
                    super.sampleRate * super.channelCount * 2L
            );
            // Byte rate was computed for 16-bit samples: 44100 Hz stereo gives 44100 * 2 * 2 =
            // 176400.
            return FinishResult.SUCCESS;
        } catch (IOException iOException) {
            iOException.printStackTrace();
            return FinishResult.ERROR;
        }
    }

    @Override
    public void encodeBytes(int length, byte[] data) throws IOException {
        super.writeRaw(length, data);
        // The count grows only after the write returns, so a failed write leaves it unchanged.
        this.dataBytes += (long) length;
    }

    @Override
    public void encodeShorts(short[] data, int length) throws IOException {
        // Relies on pcmConverter created in start2.
        byte[] bytes = this.pcmConverter.toBytes(data, length);
        this.encodeBytes(bytes.length, bytes);
    }

    @Override
    public void start2(int sampleRate, int b, int numChannels, int bufferSizeShorts) {
        try {
            // The placeholder makes PCM data start at byte 44, where the final header expects it.
            this.pcmConverter = new PcmConverter(2);
            // Placeholder for the header written on finish
            super.writeRaw(44, new byte[44]);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // dataBytes excludes the placeholder.
        this.dataBytes = 0L;
    }

}
