package audiodecode;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.BufferedInputStream;

/**
 * Reads the PCM of a WAV file as it stands (no codec) and hands it to the decoder's listener in
 * the order of DecodeListener: format, blocks, finished. Ends early once the decoder is stopped.
 * Block timestamps are in microseconds from the start of the data; it cannot seek, so the value
 * the listener returns is not used.
 */
public final class NullDecodeThread extends Thread {
    public final NullAudioDecoder decoder;
    public final String path;

    public NullDecodeThread(NullAudioDecoder decoder, String path) {
        this.decoder = decoder;
        this.path = path;
    }

    @Override
    public final void run() {
        DecodeListener listener = (DecodeListener) decoder.listener;
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            // RIFF header, then chunks; "fmt " gives the format and "data" the samples.
            byte[] riff = new byte[12];
            if (readFully(in, riff, 12) < 12) {
                return;
            }
            int sampleRate = 16000;
            int channelCount = 1;
            int bitsPerSample = 16;
            long dataSize = -1L;
            byte[] chunk = new byte[8];
            while (readFully(in, chunk, 8) == 8) {
                String id = new String(chunk, 0, 4, "US-ASCII");
                long size = readLittle(chunk, 4, 4);
                if ("fmt ".equals(id)) {
                    byte[] fmt = new byte[(int) size];
                    if (readFully(in, fmt, fmt.length) < fmt.length) {
                        return;
                    }
                    channelCount = (int) readLittle(fmt, 2, 2);
                    sampleRate = (int) readLittle(fmt, 4, 4);
                    bitsPerSample = (int) readLittle(fmt, 14, 2);
                    if ((size & 1) != 0) {
                        in.skip(1);
                    }
                } else if ("data".equals(id)) {
                    dataSize = size;
                    break;
                } else {
                    in.skip(size + (size & 1));
                }
            }
            if (dataSize < 0L) {
                return;
            }
            int bytesPerSecond = sampleRate * channelCount * Math.max(1, bitsPerSample / 8);
            if (bytesPerSecond <= 0) {
                return;
            }
            // A size left at 0 or past the file (a recording not finalised) counts what is read.
            long available = new java.io.File(path).length() - 44L;
            if (dataSize == 0L || dataSize > available) {
                dataSize = Math.max(0L, available);
            }
            listener.onFormatReady(sampleRate, channelCount, dataSize * 1000000L / bytesPerSecond);
            byte[] block = new byte[8192];
            long consumed = 0L;
            while (decoder.started && consumed < dataSize) {
                int want = (int) Math.min(block.length, dataSize - consumed);
                int read = readFully(in, block, want);
                // Whole 16-bit samples only.
                read &= ~1;
                if (read <= 0) {
                    break;
                }
                long sampleTime = consumed * 1000000L / bytesPerSecond;
                byte[] data = new byte[read];
                System.arraycopy(block, 0, data, 0, read);
                listener.onBufferDecoded(read, sampleTime, data);
                consumed += read;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            decoder.started = false;
            listener.onDecodeFinished();
        }
    }

    private static int readFully(InputStream in, byte[] buffer, int length) throws IOException {
        int total = 0;
        while (total < length) {
            int n = in.read(buffer, total, length - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        return total;
    }

    private static long readLittle(byte[] bytes, int offset, int length) {
        long value = 0L;
        for (int i = length - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[offset + i] & 0xff);
        }
        return value;
    }
}
