/*
 * Turns raw PCM bytes into paced chunks for a SpeechStreamClient and records recognition usage in
 * segments of 299 seconds of audio. start checks the remaining balance and requests an auth
 * refresh. reconnect initializes the client with the manager's access token and submits the first
 * segment, whose RecorderCallback opens the stream through startStreaming and wakes any writer
 * blocked on lock. writeBytes buffers audio, flushes it in chunks of at least 32768 bytes, and at
 * each segment boundary closes any open stream and submits a new segment. stop flushes the rest;
 * the client's callbacks either replace the client or end the session and upload its usage.
 */
package app.task4;

import android.os.Handler;

import androidx.datastore.preferences.protobuf.e3_2;
import androidx.fragment.app.y_2;

import app.ads.DispatchRunnable3;
import app.ads.RunnableDispatcher;
import app.bridge.MultiWrapper;
import app.core2.OnlineSttManager;
import app.core2.ResultRef;
import app.core2.SttCallback;
import app.net.MainThread;
import app.net.MessageCallback;
import app.recorder.stt.BaseRecognizer;
import runner.DelayedRunnable;

import com.applovin.impl.sa_2;
import com.google.protobuf.ByteString;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.dao.data.SpeechOnlineHistory;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Live speech-to-text recorder that feeds recorded audio to a
 * {@link SpeechStreamClient} and records its usage in segments.
 *
 * <p>Extends {@link BaseRecognizer}.
 */
public final class OnlineRecorder extends BaseRecognizer
        implements SpeechResultListener, MessageCallback {

    /**
     * Twice MIN_SEND: the buffer is flushed once its position reaches 32768, so more than 32768
     * bytes are free before each put. A write larger than the free space throws
     * BufferOverflowException.
     */
    private static final int BUFFER_CAP = 65536;
    private static final int MIN_SEND = 32768;
    /**
     * Every 32 flushed chunks must take at least 32 / 64 s = 500 ms of wall time, so chunks leave
     * at no more than 64 per second.
     */
    private static final int PACING_RATE = 64;
    private static final int PACING_INTERVAL = 32;
    /**
     * Length of one usage segment in ms; writeBytes starts a new segment after this much audio,
     * and submitSegment spaces segment end times by it.
     */
    private static final int SEGMENT_MS = 299000;

    public SpeechStreamClient client;
    public final ByteBuffer audioBuffer;
    public final long maxDurationMs;

    /**
     * writeBytes waits on this monitor while the client is stopped; RecorderCallback and message 3
     * in onMessage call notifyAll on it.
     */
    public final Object lock;

    /**
     * Set by start and cleared by RecorderCallback on the first segment's result, so only that
     * result opens the stream or stops the recorder.
     */
    public boolean pendingRestart;
    public int state;
    public boolean running;
    public boolean streamOpen;

    public int audioTimeMs;
    public long bytesWritten;

    public int chunkCount;
    /**
     * Wall time of the last pacing check, 0 after a reset, so the first check never sleeps: the
     * target minus a huge elapsed time is negative.
     */
    public long lastWriteTimeMs;

    public boolean interimResults;
    public String language;
    public int clientVersion;
    public String model;
    public String location;
    public int sampleRate;
    public int channelCount;

    public int segmentIndex;
    public long startTimeMs;
    public int segmentStartMs;

    public SttCallback listener;

    /**
     * dropWhenFull is false so enqueueAudio waits for queue room in 200 ms steps instead of
     * discarding the oldest audio.
     */
    public OnlineRecorder(long maxDuration) {
        this.state = 3;
        this.audioBuffer = ByteBuffer.allocate(BUFFER_CAP);
        this.maxDurationMs = maxDuration;
        this.client = new SpeechStreamClient();
        this.client.dropWhenFull = false;
        this.lock = new Object();
    }

    @Override
    public final void onComplete() {
        // While still running, a completed stream is replaced by a fresh blocking client and a
        // follow-up task is posted. Otherwise the session ends and pacing state and buffer are
        // reset; finished audio is reported only if some time was recorded.
        if (running) {
            client.destroy();
            client = new SpeechStreamClient();
            client.dropWhenFull = false;
            Handler h = MainThread.getHandler();
            h.post(new DelayedRunnable(this, 17));
        } else {
            if (audioTimeMs > 0) {
                Handler h = MainThread.getHandler();
                h.post(new RunnableDispatcher(this, 16));
            }
            lastWriteTimeMs = 0;
            chunkCount = 0;
            audioBuffer.clear();
            MainThread.sendCommand(this, 2);
        }
    }

    @Override
    public final void onReset() {
        // Audio time becomes the later of the segment start and the client's last word end, capped
        // at maxDurationMs; e.g. segmentStartMs 299000 and lastWordEndTime 310500 give 310500.
        int segmentMs = Math.max(segmentStartMs, client.lastWordEndTime);
        audioTimeMs = (int) Math.min(maxDurationMs, segmentMs);
        streamOpen = false;
        stop();
        MainThread.sendMessage(this, 3, 4, 0, null);
    }

    /**
     * Returns false without reading the samples; audio is accepted as bytes through writeBytes.
     */
    @Override
    public final boolean writeSamples(short[] buf, int n) {
        return false;
    }

    @Override
    public final void onMessage(int msg, int code, int replyCode, Object reply) {
        // Messages are ignored while no callback is set; message 3 also releases writers waiting
        // on lock so they do not stay blocked after the error is reported.
        if (listener != null) {
            if (2 == msg) {
                listener.onError(2);
                client.destroy();
            } else if (3 == msg) {
                listener.onError(2);
                synchronized (lock) {
                    lock.notifyAll();
                }
            }
        }
    }

    @Override
    public final void onFinish() {
        // Streaming ends first; then the session's usage is recorded in a SpeechOnlineHistory
        // built from the manager's openId and orderId, the start-time tag and the current time as
        // end, and uploaded.
        streamOpen = false;
        stop();
        MainThread.sendMessage(this, 3, 3, 0, null);

        OnlineSttManager mgr = OnlineSttManager.getInstance();
        long sessionEnd = System.currentTimeMillis();
        String sessionTag = String.valueOf(startTimeMs);
        String entry = y_2.q(new StringBuilder(), startTimeMs, "_0");
        String token = mgr.openId;
        String txId = mgr.orderId;
        SpeechOnlineHistory record = new SpeechOnlineHistory(token, txId,
                e3_2.r(App.appContext), sessionTag, entry, 4, 1,
                sessionEnd, 0);
        mgr.uploadConsume(record, null, true);
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final void reload(String tag, String lang, String info) {
        // Nothing happens without a client; switchModel restarts the stream only when the newly
        // loaded language differs from the client's current one.
        if (client == null) return;
        load(lang, info);
        client.switchModel(clientVersion, location, language, model);
    }

    @Override
    public final boolean writeBytes(int byteCount, byte[] samples) {
        // A writer arriving while the client is stopped blocks once on lock until it is notified;
        // an interrupt is printed and writing continues.
        if (!!client.stopped) {
            synchronized (lock) {
                try {
                    lock.wait();
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }

        bytesWritten += byteCount;
        // Integer division yields whole seconds before scaling, so duration moves in 1000 ms
        // steps; e.g. 16000 Hz mono is 32000 bytes per second, and 48000 bytes give 1 s, 1000 ms.
        // init must set a nonzero sampleRate first or the division fails.
        long audioDurationMs = 1000 * (bytesWritten / (sampleRate * channelCount * 2));
        this.audioTimeMs = (int) Math.min(maxDurationMs, audioDurationMs);

        ByteBuffer buf = audioBuffer;
        buf.put(samples, 0, byteCount);

        if (buf.position() >= MIN_SEND) {
            chunkCount++;
            if (chunkCount % PACING_INTERVAL == 0) {
                // Target for the 32 chunks since the last check: 32 / 64 * 1000 = 500 ms. If only
                // 350 ms passed, waitMs is 150 and the thread sleeps; waits of 10 ms or less are
                // skipped.
                int targetMs = (int) ((chunkCount / (float) PACING_RATE) * 1000f);
                long waitMs = targetMs - (System.currentTimeMillis() - lastWriteTimeMs);
                if (waitMs > 10) {
                    try {
                        Thread.sleep(waitMs);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
                chunkCount = 0;
                lastWriteTimeMs = System.currentTimeMillis();
            }
            byte[] chunk;
            int len;
            if ((len = buf.position()) > 0) {
                chunk = new byte[len];
                System.arraycopy(buf.array(), 0, chunk, 0, chunk.length);
                ByteString bs = ByteString.copyFrom(chunk);
                client.enqueueAudio(bs);
                buf.clear();
            }
        }
        // More than 299000 ms of audio since the segment began starts the next one; e.g.
        // segmentStartMs 0 and audioTimeMs 300000 set segmentStartMs to 300000, close any open
        // stream and submit a segment of 300000 ms.
        if (this.audioTimeMs - segmentStartMs > SEGMENT_MS) {
            segmentStartMs = this.audioTimeMs;
            if (streamOpen) {
                streamOpen = false;
                client.stop();
            }
            submitSegment(this.audioTimeMs, false);
        }
        return true;
    }

    @Override
    public final void setCallback(SttCallback cb) {
        listener = cb;
    }

    @Override
    public final void onResults(ArrayList hypotheses, boolean isFinal) {
        // Interim hypotheses are dropped; final ones are handed to the main thread.
        if (!isFinal) return;

        Handler h = MainThread.getHandler();
        h.post(new sa_2(this, hypotheses, isFinal));
    }

    @Override
    public final void init(int n) {
        // Audio is treated as mono 16-bit; n becomes the sample rate used in writeBytes' duration
        // math and in the stream config.
        this.channelCount = 1;
        this.sampleRate = n;
    }

    @Override
    public final void load(String lang, String info) {
        // With at least two parts, part 0 equal to 1 enables interim results; with exactly five,
        // part 2 is the client version (0 if not a number), part 3 the location, part 4 the model.
        // E.g. "1_a_2_us_m" gives interim results, version 2, location us, model m. Other fields
        // keep earlier values; language is always replaced.
        String[] parts = info.split("_");
        if (parts.length >= 2) {
            try {
                interimResults = Integer.parseInt(parts[0]) == 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (parts.length == 5) {
                try {
                    clientVersion = Integer.parseInt(parts[2]);
                } catch (Exception e) {
                    clientVersion = 0;
                }
                location = parts[3];
                model = parts[4];
            }
        }
        language = lang;
    }

    public final void submitSegment(int contentDur, boolean recovery) {
        long endTime;
        int eventType;

        // A recovery is event type 3 stamped with the current time. Otherwise the first segment is
        // type 1 and fixes startTimeMs, later ones type 2, ending at startTimeMs plus segmentIndex
        // times 299000; e.g. index 2 ends 598000 ms after the start.
        if (recovery) {
            endTime = System.currentTimeMillis();
            eventType = 3;
        } else {
            if (segmentIndex == 0) {
                startTimeMs = System.currentTimeMillis();
                eventType = 1;
            } else {
                eventType = 2;
            }
            int offsetMs = segmentIndex * SEGMENT_MS;
            endTime = startTimeMs + offsetMs;
        }
        String sessionTag = String.valueOf(startTimeMs);
        String entry = y_2.q(new StringBuilder(), startTimeMs, "_0");

        OnlineSttManager mgr = OnlineSttManager.getInstance();
        // The callback keeps the event type so only a type 1 result opens the stream or stops the
        // recorder; segmentIndex advances whatever the outcome.
        mgr.recordConsume(sessionTag, entry, contentDur, eventType, 1,
                endTime, new RecorderCallback(this, eventType));
        segmentIndex++;
    }

    @Override
    public final void pause() {
    }

    public final void postTask() {
        OnlineSttManager mgr = OnlineSttManager.getInstance();
        MultiWrapper wrapper = new MultiWrapper(this, 5);
        mgr.refreshAuth(wrapper);
    }

    /**
     * A segment is submitted only when the client initializes and remainMs is not negative.
     */
    public final void reconnect(long remainMs) {
        OnlineSttManager mgr = OnlineSttManager.getInstance();
        ResultRef state = mgr.accessToken;
        SpeechStreamClient cli = client;
        String key = state.orderKey;
        long millis = state.offsetMillis;
        if (cli.init(key, clientVersion, millis, location)) {
            if (remainMs >= 0) {
                submitSegment((int) remainMs, false);
            }
        }
    }

    @Override
    public final void resume() {
    }

    /**
     * updateConfig applies only once the client is connected and leaves it stopped so start
     * proceeds. The offset is the start of the previous index's segment, since submitSegment has
     * already advanced it: index 1 gives 0, index 2 gives 299000.
     */
    public final void startStreaming() {
        if (streamOpen) return;
        client.listener = this;
        client.updateConfig(sampleRate, language, model, interimResults);
        client.start();

        int baseMs = Math.max(0, (segmentIndex - 1) * SEGMENT_MS);
        client.timeOffsetMs = baseMs;
        streamOpen = true;
    }

    @Override
    public final void start() {
        // Starting needs at least maxDurationMs of remaining balance; otherwise message code 1 is
        // sent and nothing starts.
        if (running) return;
        OnlineSttManager miniapps = OnlineSttManager.getInstance();
        long bal = miniapps.getRemainingMillis();
        if (bal < maxDurationMs) {
            MainThread.sendMessage(this, 3, 1, 0, null);
        } else {
            lastWriteTimeMs = 0;
            chunkCount = 0;
            audioBuffer.clear();
            running = true;
            streamOpen = false;
            pendingRestart = true;
            postTask();
        }
    }

    @Override
    public final void stop() {
        // Only a running recorder stops; audio still below MIN_SEND is flushed to the client
        // before the stop task is posted, so the tail is not lost.
        if (!running) return;
        running = false;
        ByteBuffer buf = audioBuffer;
        if (buf.position() != 0) {
            byte[] chunk;
            int len = buf.position();
            if (len > 0) {
                chunk = new byte[len];
                System.arraycopy(buf.array(), 0, chunk, 0, chunk.length);
                ByteString bs = ByteString.copyFrom(chunk);
                client.enqueueAudio(bs);
                buf.clear();
            }
        }
        Handler h = MainThread.getHandler();
        h.post(new DispatchRunnable3(this, 11));
    }
}
