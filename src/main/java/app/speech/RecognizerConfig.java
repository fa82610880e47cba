/*
 * Recognizer settings whose defaults depend on the type. Type 1 gets two channels. Any other type
 * gets a chunk size of 3840 and a buffer size of 80000. All other fields stay 0.
 */
package app.speech;

import java.util.ArrayList;

public final class RecognizerConfig {

    public int chunkSize;
    public int channels;
    public int maxSilenceMs;
    public int paddingMs;
    public int bufferSize;
    public final ArrayList pending;

    public RecognizerConfig(int type) {
        if (type == 1) {
            channels = 2;
            pending = new ArrayList();
        } else {
            pending = new ArrayList();
            this.chunkSize = 3840;
            this.bufferSize = 80000;
        }
    }

}
