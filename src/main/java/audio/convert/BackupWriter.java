/*
 * Holds the settings and state for writing a backup WAV file during recording. The constructor
 * picks one of two setups based on the output format id. Only the first setup creates a
 * single-threaded executor and points outputFile at RecorderStats' backup WAV path. writeHeader
 * writes a 44-byte header once and replaces any earlier content of the file.
 */
package audio.convert;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import audio.encoder.WavEncoder;

public final class BackupWriter {
    public ThreadPoolExecutor executor;
    public File outputFile;
    public final AtomicInteger writeCount = new AtomicInteger();
    public boolean headerWritten;
    public final boolean useExecutor;
    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;
    public final int bufferSize;
    public volatile int sequence;

    public BackupWriter(int sampleRate, int channelWeight, int outFormatId) {
        // For ids 100, 101 and 3, every numeric field is 0 except channels, which is -1, and
        // outputFile stays null.
        if (outFormatId != 100 && outFormatId != 101 && outFormatId != 3) {
            this.useExecutor = true;
            this.sampleRate = 16000;
            // The ratio is rounded to an int before the weight multiplies it. For example, 44100
            // Hz with weight 2 gives (int)(2.756+0.5)=3, and 3 times 2 is 6. At 4000 Hz the ratio
            // rounds to 0, so Math.max raises the result to 1.
            this.channels = Math.max(1, (int) (((float) sampleRate) / 16000 + 0.5f) * channelWeight);
            this.bitsPerSample = 115200000;
            this.bufferSize = 256000;
            this.outputFile = new File(RecorderStats.recorderBackupWavPath);
            // One thread with an unbounded FIFO queue runs submitted tasks one at a time in order.
            // Because core timeout is allowed, the thread ends after 30 idle seconds and is
            // created again for the next task.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(), new BackupThreadFactory());
            executor.allowCoreThreadTimeOut(true);
            this.executor = executor;
        } else {
            this.useExecutor = false;
            this.channels = -1;
            this.sampleRate = 0;
            this.bitsPerSample = 0;
            this.bufferSize = 0;
        }
    }

    public final void writeHeader() {
        if (!headerWritten) {
            // When sampleRate is 16000, the third argument is 16000 << 1 = 32000.
            byte[] header = WavEncoder.buildWavHeader(0L, this.sampleRate,
                    (long) this.sampleRate << 1, 1);
            File outputFile = this.outputFile;
            if (outputFile != null) {
                try {
                    // append is false, so writing the header truncates any existing file.
                    FileOutputStream fileOutputStream = new FileOutputStream(outputFile, false);
                    fileOutputStream.write(header, 0, 44);
                    fileOutputStream.close();
                } catch (Exception e) {
                }
            }
            // The flag is set even when outputFile is null or the write throws, so later calls
            // never retry.
            this.headerWritten = true;
        }
    }
}
