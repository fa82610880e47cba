package muxing;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Side file of an AAC encoding at the encoder's outputPath: counts the encoded bytes and writes the
 * count with the format on finish.
 */
public final class PcmWriter {
    public final String path;
    public final int sampleRate;
    public final int channels;
    public long byteCount;
    public FileOutputStream outputStream;

    public PcmWriter(String path, int sampleRate, int channels) {
        this.path = path;
        this.sampleRate = sampleRate;
        this.channels = channels;
        try {
            this.outputStream = new FileOutputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void addBytes(int size) {
        byteCount += size;
    }

    public void finish() {
        if (outputStream == null) {
            return;
        }
        try {
            outputStream.write((sampleRate + "," + channels + "," + byteCount).getBytes());
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
