/*
 * Streams queued audio chunks to a speech recognition session and keeps that session usable across
 * token expiry, a stream age limit and language changes. connectClient opens a SpeechStreamer for
 * effective version 2 or a GoogleStreamingRecognizer otherwise; updateConfig installs the response
 * observer and passes the audio config, and start resets counters, arms an 8-second block timer,
 * opens a stream and launches a WorkerThread. enqueueAudio fills a deque of at most 64 chunks, and
 * sendAudio forwards a chunk, stopping near token expiry and reopening streams older than 299.5 s.
 */
package app.task4;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.m4;

import com.google.api.gax.rpc.ClientStream;
import com.google.api.gax.rpc.StreamController;
import com.google.protobuf.ByteString;
import com.solvavan.superrecorder.helper.stt.bean.ResultData;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.streaming.BidiStreamSession;
import app.streaming.ExpiringTokenProvider;
import speech.GoogleStreamingRecognizer;
import speech2.SpeechStreamer;
import worker.WorkerThread;

/**
 * Manages a bidirectional streaming speech recognition session: stream
 * lifecycle (start, stop, restart), queuing of audio with optional dropping
 * of the oldest chunks when the queue is full, token expiry checks and
 * language switching.
 *
 * <p>{@link #start()} resets the session state and starts a worker thread;
 * {@link OnlineRecorder} adds audio through {@link #enqueueAudio(ByteString)}.
 */
public final class SpeechStreamClient {

    /**
     * Capacity of audioQueue; offer fails once 64 chunks are waiting.
     */
    private static final int MAX_QUEUE_SIZE = 64;
    private static final long BLOCK_TIMEOUT_MS = 8000;
    /**
     * A token with less than 3000 ms left counts as expired, in sendAudio and startNewStream
     * alike.
     */
    private static final long TOKEN_EXPIRY_BUFFER_MS = 3000;
    private static final long STREAM_RESTART_INTERVAL_MS = 299500;
    private static final long AUDIO_POLL_TIMEOUT_MS = 200;
    private static final int DROP_LOG_INTERVAL_MS = 1000;

    /**
     * Every message, routine or not, is written at error level under the tag SpeechX.
     */
    public static void log(String tag, String msg) {
        Log.e("SpeechX", tag + " : " + msg + "\n\n");
    }

    public WorkerThread workerThread;
    /**
     * Milliseconds of audio discarded by the drop-oldest path; start resets it to 0.
     */
    public final AtomicInteger droppedMs = new AtomicInteger();
    public final LinkedBlockingDeque<ByteString> audioQueue = new LinkedBlockingDeque<>(MAX_QUEUE_SIZE);
    public SpeechResultListener listener;

    /**
     * Read by OnlineRecorder.writeBytes and by the wait loop in enqueueAudio; volatile makes a
     * stop visible to them.
     */
    public volatile boolean stopped = true;
    public String language;
    public int clientVersion;
    public boolean interimResults;
    public int sampleRate;

    public String location;
    /**
     * restartClient prefers pendingToken and clears it after one use; token and tokenExpiration
     * are used otherwise.
     */
    public String token, pendingToken;
    public long tokenExpiration, pendingTokenExpiration;

    public long lastStreamStartTime;
    public long streamOffsetMs;
    public int lastWordEndTime;
    public long elapsedMs;
    /**
     * Set by OnlineRecorder.startStreaming after start, which resets it to 0.
     */
    public volatile int timeOffsetMs;
    public Handler mHandler;
    public m4 mResetTask;
    public boolean blocked;

    public int totalAudioMs;
    public int lastLoggedMs;

    public boolean destroyed;
    public volatile boolean closed;
    public boolean hasError;

    public BidiStreamSession client;
    /**
     * Drop-oldest by default; OnlineRecorder turns it off to get the blocking path.
     */
    public volatile boolean dropWhenFull = true;
    public ResultData lastResult;

    public SpeechStreamClient() {
    }

    public static void sendAudio(SpeechStreamClient self, ByteString data) {
        // Without an open stream the chunk is discarded.
        if (self.client.clientStream == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // E.g. an expiry 2500 ms away stops the client and drops the chunk.
        if (self.tokenExpiration - now < TOKEN_EXPIRY_BUFFER_MS) {
            self.stop();
            return;
        }

        long streamAge = now - self.lastStreamStartTime;
        // E.g. a stream opened 300000 ms ago is closed and reopened with streamOffsetMs 300000; if
        // no stream results, the chunk is dropped.
        if (streamAge >= STREAM_RESTART_INTERVAL_MS) {
            self.updateStream(streamAge);
            if (self.client.clientStream == null) {
                return;
            }
        }

        BidiStreamSession session = self.client;
        // One chunk may become several requests; each is sent in order on the same stream.
        Iterable<?> requests = java.util.Arrays.asList(session.splitMessages(data));
        for (Object req : requests) {
            session.clientStream.send(req);
        }
    }

    public void applyConfig(int sampleRate, String language, String model,
                            boolean interimResults) {
        log("clientConfig", "clientVersion=" + clientVersion + ", location=" + location +
                ", model=" + model + ", sampleRate=" + sampleRate + ", lang=" + language);
        client.startStream(sampleRate, language, model, interimResults);
    }

    public void closeStream(boolean cancel) {
        log("Auto", "closeCurrentStream");
        BidiStreamSession session = client;
        ClientStream stream = session.clientStream;
        // closeSend half-closes the stream and the field is cleared so sendAudio stops sending;
        // cancel additionally aborts the call through its controller.
        if (stream != null) {
            stream.closeSend();
            session.clientStream = null;
        }
        if (cancel) {
            StreamController controller = session.controller;
            if (controller != null) {
                controller.cancel();
            }
        }
    }

    public void updateConfig(int sampleRate, String language, String model,
                             boolean interimResults) {

        log("User Action", "config");
        // Does nothing until connectClient has marked the session started; the new observer routes
        // responses back to this client.
        if (!client.started.get()) {
            return;
        }
        BidiStreamSession session = client;
        session.observer = new app.streaming.StreamResponseObserver(session, new StreamResponseObserver(this));
        applyConfig(sampleRate, language, model, interimResults);
        this.sampleRate = sampleRate;
        this.language = language;
        this.interimResults = interimResults;
        // Left stopped so the next start call, which returns early unless stopped, goes ahead.
        stopped = true;
    }

    public void destroy() {
        log("User Action", "destroy");
        // The listener is cleared first so no callbacks fire during teardown; with an open stream
        // only stop runs and destroyed is set, otherwise the session is closed.
        listener = null;
        if (client.clientStream != null) {
            stop();
            destroyed = true;
        } else {
            closeClient();
        }
    }

    public boolean init(String token, int clientVersion, long expirationTime, String location) {
        // hasError is reset on each attempt. On failure the listener's onFinish runs before stop,
        // and false tells the caller nothing connected; OnlineRecorder.reconnect submits a segment
        // only on true.
        hasError = false;
        log("User Action", "init");
        this.location = location;
        this.token = token;
        this.tokenExpiration = expirationTime;
        try {
            connectClient(token, clientVersion, expirationTime, location);
            return true;
        } catch (Exception e) {
            hasError = true;
            if (listener != null) {
                listener.onFinish();
            }
            stop();
            e.printStackTrace();
            log("Auto", "init Exception");
            return false;
        }
    }

    public void connectClient(String token, int clientVersion, long expirationTime, String location) throws IOException {
        System.out.println("SpeechX initClient config location:" + location + ", clientVersion:" + clientVersion);

        // A v2 client needs a location; without one fall back to v1
        int effectiveVersion = (clientVersion == 2 && TextUtils.isEmpty(location)) ? 1 : clientVersion;

        // The existing client is reused unless there is none, the effective version changed or its
        // type does not match the effective version.
        if (this.client == null || this.clientVersion != effectiveVersion
                || (effectiveVersion == 2) != (this.client instanceof SpeechStreamer)) {
            // E.g. clientVersion 2 with an empty location becomes 1 and gets a
            // GoogleStreamingRecognizer; the v2 recognizer's location is set to global while the
            // passed location goes to openStream.
            if (effectiveVersion == 2) {
                SpeechStreamer speechStreamer = new SpeechStreamer();
                speechStreamer.recognizerLocation = "global";
                speechStreamer.speechActive = true;
                this.client = speechStreamer;
            } else {
                GoogleStreamingRecognizer googleStreamingRecognizer = new GoogleStreamingRecognizer();
                googleStreamingRecognizer.speechActive = true;
                this.client = googleStreamingRecognizer;
            }

            // Storing the effective version lets the next call reuse this client.
            this.clientVersion = effectiveVersion;
        }

        // Open the session; don't leave the client marked as started on failure
        AtomicBoolean connSpn = client.started;
        try {
            ExpiringTokenProvider tokenProvider = new ExpiringTokenProvider(expirationTime, token);
            client.openStream(tokenProvider, location);
            connSpn.set(true);
        } catch (Exception e) {
            connSpn.set(false);
            // Rethrown so init's catch reports the failure to the listener.
            throw e;
        }
    }

    /**
     * Handles a failed stream. Notifies the listener; if the client is
     * already stopped the current stream is closed, otherwise the client is
     * marked closed and stopped.
     */
    public void handleStreamError() {
        // The listener sees onReset before onComplete, and the close does not cancel the call.
        if (listener != null) {
            listener.onReset();
        }

        if (stopped) {
            if (listener != null) listener.onComplete();

            closeStream(false);
        } else {
            closed = true;
            stop();
        }
    }

    public void enqueueAudio(ByteString data) {
        // Closed clients and null chunks are ignored.
        if (closed || data == null) {
            return;
        }

        if (dropWhenFull) {
            // Each failed offer removes the oldest chunk and counts its length as 16-bit mono
            // audio; e.g. 32768 bytes at 16000 Hz are 16384 samples, 1024 ms. A log line appears
            // once per 1000 ms dropped; an empty queue ends the loop without adding the chunk.
            while (!audioQueue.offer(data)) {
                ByteString dropped = audioQueue.pollFirst();
                if (dropped == null) break;
                int dropBytes = dropped.size();
                int dropMs = sampleRate > 0
                        ? (int) (1000L * (dropBytes / 2L) / sampleRate) : 0;
                droppedMs.addAndGet(dropMs);
                totalAudioMs += dropMs;
                if (totalAudioMs - lastLoggedMs >= DROP_LOG_INTERVAL_MS) {
                    lastLoggedMs = totalAudioMs;
                    log("dropAudio", "totalMs=" + totalAudioMs
                            + ", queue=" + audioQueue.size());
                }
            }
        } else {
            try {
                // Waits up to 200 ms per try and keeps retrying until room appears; returns
                // without queuing once the client stops or closes. An interrupt restores the flag
                // and drops the chunk.
                while (!audioQueue.offer(data, AUDIO_POLL_TIMEOUT_MS,
                        TimeUnit.MILLISECONDS)) {
                    if (stopped || closed) return;
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void restartClient() {
        log("restartClient", "mExpirationTime=" + pendingTokenExpiration);
        // The session is marked not started before reconnecting, so init opens it afresh.
        closeClient();
        String token;
        long expiration;
        if (pendingToken == null) {
            token = this.token;
            expiration = this.tokenExpiration;
        } else {
            token = pendingToken;
            expiration = pendingTokenExpiration;
            pendingToken = null;
        }
        init(token, clientVersion, expiration, location);
    }

    public void switchModel(int clientVersion, String location, String language,
                            String model) {
        // Only a language change restarts; a new location, version or model alone is ignored here.
        // The stream offset keeps the time already spent on the old stream.
        if (!language.equals(this.language)) {
            this.location = location;
            this.language = language;
            this.clientVersion = clientVersion;
            closeStream(true);
            streamOffsetMs = (int) (System.currentTimeMillis() - lastStreamStartTime);
            restartClient();
            applyConfig(this.sampleRate, language, model,
                    this.interimResults);
            startNewStream();
        }
    }

    public void closeClient() {
        // Clearing started makes updateConfig do nothing until connectClient succeeds again.
        client.setIdleTimeout(TimeUnit.SECONDS);
        client.started.set(false);
    }

    /**
     * Resets the session state (audio queue, drop counters, stream offsets,
     * last result), starts the block timer and a new stream, then replaces
     * the worker thread.
     */
    public void start() {
        log("start", "mStop=" + stopped);
        // Only a stopped client restarts, so repeated calls are ignored.
        if (!stopped) return;

        lastResult = null;
        lastWordEndTime = 0;
        timeOffsetMs = 0;
        elapsedMs = 0;
        streamOffsetMs = 0;
        stopped = false;
        closed = false;
        destroyed = false;

        audioQueue.clear();
        totalAudioMs = 0;
        lastLoggedMs = 0;
        droppedMs.set(0);

        startBlockTimer();
        startNewStream();

        Thread existing = workerThread;
        // An old worker still alive and not interrupted is interrupted and released before a new
        // one is created with this client.
        if (existing != null && existing.isAlive() && !existing.isInterrupted()) {
            existing.interrupt();
            workerThread = null;
        }
        WorkerThread t = new WorkerThread(1, this, "SpeechX_to_text");
        workerThread = t;
        t.start();

    }

    public void startBlockTimer() {
        log("startBlock", "");
        blocked = false;
        // The Handler is created on first use, bound to the calling thread's looper; each call
        // removes the pending reset task and reposts it 8000 ms ahead, and stop removes it.
        if (mHandler == null) {
            mHandler = new Handler();
            mResetTask = new m4(SpeechStreamClient.this, 12);
        }
        mHandler.removeCallbacks(mResetTask);
        mHandler.postDelayed(mResetTask, BLOCK_TIMEOUT_MS);
    }

    public void startNewStream() {
        log("startNewStream", "");

        // A token within 3000 ms of expiry stops the client and returns before lastStreamStartTime
        // is touched.
        if (pendingToken == null) {
            long expiration = System.currentTimeMillis();
            boolean expired = tokenExpiration - expiration < TOKEN_EXPIRY_BUFFER_MS;

            if (expired) { // token expired
                log("Auto", "startNewStream tokenExpiration");
                stop();
                return;
            } else {
                log("Auto", "startNewStream");
                try {
                    BidiStreamSession s = client;
                    // Opens a new split call on the session's observer and sends the initial
                    // request before any audio.
                    s.clientStream = s.getCallable().splitCall(s.observer);
                    s.clientStream.send(s.createRequest());
                } catch (Exception e) {
                    e.printStackTrace();
                    log("Auto", "startNewStream Exception:" + e.getMessage());
                    // After a close a failed open is final: hasError is set, onFinish runs and the
                    // client stops; otherwise handleStreamError notifies the listener.
                    if (closed) {
                        hasError = true;
                        if (listener != null) listener.onFinish();
                        stop();
                    } else {
                        handleStreamError();
                    }

                }
            }
        } else {
            // restartClient consumes the pending token, so the recursive call takes the first
            // branch.
            restartClient();
            startNewStream();
        }
        // Also reached after a failed open, so sendAudio's age check measures from this attempt.
        lastStreamStartTime = System.currentTimeMillis();
    }

    public void stop() {
        // Repeated stops are ignored; the open stream is not closed here, only the worker and the
        // block timer are stopped.
        if (stopped) return;
        log("User Action", "stop");
        stopped = true;
        Thread t = workerThread;
        if (t != null && t.isAlive() && !t.isInterrupted()) {
            t.interrupt();
            workerThread = null;
        }
        if (mHandler != null) mHandler.removeCallbacks(mResetTask);
    }

    public void updateStream(long streamTimeMs) {
        log("updateStream",
                "estimatedTime=" + streamTimeMs
                        + ", lastWordEndTime=" + lastWordEndTime
                        + ", queue=" + audioQueue.size());
        // Cancels the old stream and records its age as the offset before opening the next.
        closeStream(true);
        streamOffsetMs = (int) streamTimeMs;
        startNewStream();
    }
}
