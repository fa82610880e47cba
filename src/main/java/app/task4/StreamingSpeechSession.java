/*
 * Runs an online speech-to-text session on top of a SpeechStreamClient and records its use in 15
 * second slices. start arms the access token task and stores a DelayedRunnable in the timer;
 * writeSamples encodes audio into the stream and, once the slice deadline passes, posts work on
 * the timer's handler. reportConsume records each slice, or the end of a run, with
 * OnlineSttManager and moves the deadline forward. pause and resume close and reopen the stream
 * while keeping result times continuous, and stop or onFinish tear down the stream, timer and
 * token task. Stream results and completion reach the SttCallback on the main thread.
 */
package app.task4;

import android.os.Handler;

import androidx.datastore.preferences.protobuf.e3_2;
import androidx.datastore.preferences.protobuf.o_2;
import androidx.recyclerview.widget.w_2;

import app.ads.DispatchRunnable3;
import app.ads.DurationRunnable;
import app.ads.RunnableDispatcher;
import app.codec.AudioEncoder;
import app.core2.DataCursor;
import app.core2.OnlineSttManager;
import app.core2.ResultRef;
import app.core2.SttCallback;
import app.net.MainThread;
import app.recorder.stt.BaseRecognizer;
import tasks.ActivityTask;
import runner.DelayedRunnable;

import com.google.protobuf.ByteString;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.dao.data.SpeechOnlineHistory;

import java.util.ArrayList;

public final class StreamingSpeechSession extends BaseRecognizer implements SpeechResultListener {

    /**
     * Must be true for writeSamples, pause, resume, stop and onFinish to act; start sets it false.
     */
    public boolean active;
    /**
     * Once true, start, writeSamples, pause, resume and stop do nothing; nothing here resets it.
     */
    public boolean stopped = false;
    public boolean started;
    public boolean paused;
    public int retryCount;

    public final SpeechStreamClient streamer = new SpeechStreamClient();
    public SttCallback callback;
    public final AudioEncoder audioBuffer = new AudioEncoder(2);
    public final TimeoutHolder heartbeat = new TimeoutHolder();

    /**
     * Slices reported since the last resume; slice n starts at startTime + n * 15000.
     */
    public int pageIndex;
    /**
     * Counts resumes since start and forms the segment id sessionStart_resumeCount.
     */
    public int resumeCount;
    public String voiceCode;
    public long startTime;
    public long sessionStart;
    /**
     * Time in ms at which writeSamples posts the next slice; Long.MAX_VALUE turns that off.
     */
    public long nextDeadline;
    public final o_2 timer = new o_2(2, 0);
    public int speakerId;
    public boolean isOnline;
    public String modelName;
    public String tag;

    /**
     * e.g. startTime 100000 and elapsedMs 47000 give 145000 and a target of 144000, posted after
     * 144000 minus now. Nothing is reposted unless the timer holds a runnable.
     */
    public static void rescheduleTimeout(StreamingSpeechSession session, long elapsedMs) {
        // Fire one second before the end of the current 15 second slice
        long delay = ((elapsedMs / 15000) * 15000) + session.startTime;
        long target = delay - 1000;
        long delay2 = target - System.currentTimeMillis();
        o_2 timer = session.timer;
        if (((Runnable) timer.b) != null) {
            Handler handler = (Handler) timer.a;
            handler.removeCallbacks((Runnable) timer.b);
            handler.postDelayed((Runnable) timer.b, delay2);
        }
    }

    @Override
    public final void onComplete() {
        if (callback != null) {
            MainThread.getHandler().post(new DispatchRunnable3(this, 10));
        }
    }

    @Override
    public final void onReset() {
        o_2 h = timer;
        h.b();
        ((Handler) h.a).post(new DurationRunnable(this, 16));
        DataCursor.getInstance().postOnMain(4);
    }

    @Override
    public final boolean writeSamples(short[] samples, int length) {
        // Returns false when the session is inactive, stopped or paused, so the caller knows the
        // samples were not sent.
        if (active && !stopped && !paused) {
            // Setting the deadline to Long.MAX_VALUE before posting keeps later buffers from
            // posting again until a new deadline is set, as reportConsume does.
            if (System.currentTimeMillis() >= nextDeadline) {
                nextDeadline = Long.MAX_VALUE;
                ((Handler) timer.a).post(new RunnableDispatcher(this, 15));
            }
            // copyFrom takes its own copy of the encoded bytes before they are queued on the
            // stream.
            ByteString byteString = ByteString.copyFrom(audioBuffer.encode(samples, length));
            streamer.enqueueAudio(byteString);
            return true;
        }
        return false;
    }

    @Override
    public final void onFinish() {
        o_2 h = timer;
        h.b();
        // Tears down like stop but reports with uploadConsume instead of reportConsume, using the
        // same session and segment ids, and does so even while paused.
        if (!stopped && active) {
            streamer.stop();
            h.b();
            heartbeat.callback = null;
            heartbeat.retriesLeft = 3;
            heartbeat.handler.removeCallbacks(heartbeat.timeoutTask);
            stopped = true;
            DataCursor.getInstance().postOnMain(3);
            OnlineSttManager manager = OnlineSttManager.getInstance();
            long now = System.currentTimeMillis();
            String sessionId = String.valueOf(sessionStart);
            String segmentId = sessionStart + "_" + resumeCount;
            String openId = manager.openId;
            String orderId = manager.orderId;
            manager.uploadConsume(new SpeechOnlineHistory(openId, orderId, e3_2.r(App.appContext), sessionId, segmentId, 4, 0, now, 0), null, true);
        }
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final void reload(String tag, String modelName, String voiceCode) {
        // load stores modelName as tag and may replace this.modelName and this.voiceCode from the
        // voice code; switchModel then gets those stored values.
        load(modelName, voiceCode);
        String currentModel = this.modelName;
        String currentTag = this.tag;
        String currentVoice = this.voiceCode;
        int currentSpeaker = speakerId;
        streamer.switchModel(currentSpeaker, currentModel, currentTag, currentVoice);
    }

    @Override
    public final boolean writeBytes(int type, byte[] bytes) {
        return false;
    }

    @Override
    public final void setCallback(SttCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResults(ArrayList results, boolean partial) {
        if (callback != null) {
            MainThread.getHandler().post(new NotifyResultsTask(this, results, partial));
        }
    }

    @Override
    public final void init(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public final void load(String modelName, String voiceCode) {
        // e.g. 1_a_3_m_v gives isOnline true, speakerId 3, modelName m and voiceCode v; a code of
        // two to four parts only sets isOnline. A non-numeric first part leaves isOnline
        // unchanged, a non-numeric third part sets speakerId to 0.
        String[] parts = voiceCode.split("_");
        if (parts.length >= 2) {
            try {
                isOnline = Integer.parseInt(parts[0]) == 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (parts.length == 5) {
                try {
                    int speaker = Integer.parseInt(parts[2]);
                    speakerId = speaker;
                } catch (Exception e) {
                    speakerId = 0;
                }
                this.modelName = parts[3];
                this.voiceCode = parts[4];
            }
        }
        // tag takes the modelName argument even when the voice code does not parse.
        tag = modelName;
    }

    public final void reportConsume(boolean paused) {
        int position;
        long currentMs;
        long totalTime;
        int segmentCount;
        // A paused report sends the run's length, now minus startTime, with position 3; otherwise
        // it reports the slice at pageIndex with position 1 for the first slice after start or
        // resume, which also restarts startTime, or 2 for later slices.
        if (paused) {
            currentMs = System.currentTimeMillis();
            position = 3;
            totalTime = currentMs - startTime;
        } else {
            if (pageIndex == 0) {
                startTime = System.currentTimeMillis();
                if (resumeCount == 0) {
                    // sessionStart is set only on the first run, so later runs share its session
                    // id.
                    sessionStart = startTime;
                }
                segmentCount = 1;
            } else {
                segmentCount = 2;
            }
            position = segmentCount;
            // e.g. startTime 100000 and pageIndex 2 give currentMs 130000 and a next deadline of
            // 145000.
            currentMs = startTime + (pageIndex * 15000L);
            nextDeadline = currentMs + 15000;
            totalTime = 0L;
        }
        String sessionId = String.valueOf(sessionStart);
        String replacement = sessionStart + "_" + resumeCount;
        OnlineSttManager.getInstance().recordConsume(sessionId, replacement, (int) totalTime, position, 0, currentMs, new w_2(this, position));
        // pageIndex also advances after a paused report; resume resets it to 0.
        pageIndex += 1;
    }

    @Override
    public final void pause() {
        if (!stopped && active && !paused) {
            // Stops writeSamples from dispatching slices while paused.
            nextDeadline = Long.MAX_VALUE;
            paused = true;
            SpeechStreamClient client = streamer;

            // closed also stops StreamResponseObserver from delivering or restarting while paused.
            if (!client.closed) {
                client.closed = true;
                client.audioQueue.clear();
                client.closeStream(true);
                // elapsedMs keeps when the pause began; resume adds its distance from the last
                // stream start to timeOffsetMs.
                client.elapsedMs = System.currentTimeMillis();
                // The pending intermediate is sent as a final result ending at least 200 ms after
                // the last word: e.g. lastWordEndTime 5000 and timeOffsetMs 3000 give startMs 5000
                // and endMs 5200.
                if (client.lastResult != null) {
                    client.lastResult.kind = 17;
                    client.lastResult.startMs = client.lastWordEndTime;
                    int end = client.timeOffsetMs;
                    int end2 = client.lastWordEndTime + 200;
                    client.lastResult.endMs = Math.max(end, end2);
                    client.lastWordEndTime = client.lastResult.endMs;
                    if (client.listener != null) {
                        ArrayList results = new ArrayList(1);
                        results.add(client.lastResult);
                        client.listener.onResults(results, true);
                    }
                    client.lastResult = null;
                }
                if (client.mHandler != null) {
                    client.mHandler.removeCallbacks(client.mResetTask);
                }
            }
            // The run is reported as ended while startTime still holds its start.
            reportConsume(true);
        }
    }

    @Override
    public final void resume() {
        if (!stopped && active && paused) {
            paused = false;
            resumeCount += 1;

            SpeechStreamClient client = streamer;
            if (client.closed) {
                client.startBlockTimer();
                // e.g. a stream started at 100000 and paused at 160000 adds 60000 ms, so the new
                // stream's times continue after the old ones.
                client.timeOffsetMs += (int) (client.elapsedMs - client.lastStreamStartTime);
                client.startNewStream();
                client.closed = false;
            }
            // With pageIndex and startTime cleared, reportConsume takes this as a first slice with
            // position 1 and a new startTime; sessionStart stays because resumeCount is now above
            // 0.
            pageIndex = 0;
            startTime = 0;
            nextDeadline = Long.MAX_VALUE;
            reportConsume(false);
        }
    }

    @Override
    public final void start() {
        if (stopped) return;
        resumeCount = 0;
        active = false;
        started = true;
        paused = false;

        DataCursor dataCursor = new DataCursor(this, 13);
        heartbeat.callback = dataCursor;
        ResultRef token = OnlineSttManager.getInstance().accessToken;
        TimeoutHolder holder = heartbeat;
        ActivityTask timeoutTask = holder.timeoutTask;
        Handler handler = holder.handler;
        long delay;
        // Reuse the token while it is valid for more than ten minutes, renewing it ten minutes before expiry
        if (token != null && (token.offsetMillis - System.currentTimeMillis()) > 615000L) {
            token = OnlineSttManager.getInstance().accessToken;
            dataCursor.setToken(token);
            // e.g. a token expiring 20 minutes from now gives a 10 minute delay; a token expiring
            // within 615000 ms, or none, runs the task at once with 3 retries.
            delay = token.offsetMillis - 600000L - System.currentTimeMillis();
        } else {
            holder.retriesLeft = 3;
            handler.removeCallbacks(timeoutTask);
            delay = 0L;
        }
        handler.postDelayed(timeoutTask, delay);

        // rescheduleTimeout and onReset later use whatever runnable is stored in the timer here.
        DelayedRunnable runnable = new DelayedRunnable(this, 16);
        o_2 h = timer;
        h.b();
        h.b = runnable;
    }

    @Override
    public final void stop() {
        if (!stopped && active) {
            streamer.stop();
            o_2 h = timer;
            h.b();
            heartbeat.callback = null;
            heartbeat.retriesLeft = 3;
            heartbeat.handler.removeCallbacks(heartbeat.timeoutTask);
            stopped = true;
            // pause has already reported the run's end, so stop reports only when not paused.
            if (!paused) {
                reportConsume(true);
            }
        }
    }
}
