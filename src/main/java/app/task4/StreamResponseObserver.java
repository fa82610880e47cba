/*
 * Receives the server side of a streaming recognition call and feeds it back into its
 * SpeechStreamClient. onResponse shifts each batch's times by the client's accumulated offsets so
 * they continue across restarted streams and pauses, remembers the first intermediate result, and
 * passes final then intermediate results to the listener. onError restarts the stream after a
 * cancellation unless the client is stopped or closed, and hands other errors to
 * handleStreamError. onComplete finishes a deferred close and tells the listener.
 */
package app.task4;

import android.os.Handler;

import app.streaming.ResponseBatch;

import com.google.api.gax.rpc.CancelledException;
import com.google.api.gax.rpc.ResponseObserver;
import com.google.api.gax.rpc.StreamController;
import com.solvavan.superrecorder.helper.stt.bean.ResultData;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

public final class StreamResponseObserver implements ResponseObserver {
    public final SpeechStreamClient owner;

    public StreamResponseObserver(SpeechStreamClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        SpeechStreamClient.log("onComplete", "");
        // destroyed marks a close that waits for the stream to complete; it is cleared before
        // closeClient so the close runs once.
        if (owner.destroyed) {
            owner.destroyed = false;
            owner.closeClient();
        }
        SpeechResultListener listener = owner.listener;
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (throwable instanceof CancellationException) {
            SpeechStreamClient.log("onError", "CancellationException");
        } else if (throwable instanceof CancelledException) {
            SpeechStreamClient.log("onError", "CancelledException and restart");
            // closed is set while the session is paused, so a cancelled stream is not restarted
            // then; the elapsed time of the current stream goes to updateStream.
            if (!owner.stopped && !owner.closed) {
                long streamDuration = System.currentTimeMillis() - owner.lastStreamStartTime;
                owner.updateStream(streamDuration);
            }
        } else {
            throwable.printStackTrace();
            SpeechStreamClient.log("Auto", "mResponseObserver Exception: " + throwable);
            owner.handleStreamError();
        }
    }

    @Override
    public final void onResponse(Object response) {
        ResponseBatch result = (ResponseBatch) response;
        if (!owner.closed && result != null) {
            // Only the first response after blocked was cleared cancels the pending reset task.
            if (!owner.blocked) {
                owner.blocked = true;
                Handler handler = owner.mHandler;
                if (handler != null) {
                    handler.removeCallbacks(owner.mResetTask);
                }
            }
            // getAndSet(0) takes the dropped audio time atomically, so each dropped millisecond is
            // added to the offset once even if more is added meanwhile.
            int droppedMs = owner.droppedMs.getAndSet(0);
            if (droppedMs != 0) {
                owner.timeOffsetMs += droppedMs;
            }
            // A result starting before the stream offset belongs to a restarted stream
            if (result.count < owner.streamOffsetMs) {
                owner.timeOffsetMs += owner.streamOffsetMs;
                owner.streamOffsetMs = 0;
            }
            // e.g. count 1200 and position 3400 with timeOffsetMs 60000 become 61200 and 63400 on
            // the session timeline.
            int startMs = result.count + owner.timeOffsetMs;
            int endMs = result.position + owner.timeOffsetMs;
            result.count = startMs;
            result.position = endMs;
            owner.lastWordEndTime = endMs;
            SpeechStreamClient.log("onResponse", "resultEndTimeInS = " + (endMs / 1000) + ", queue=" + owner.audioQueue.size() + ", droppedMs=" + owner.totalAudioMs);

            // Each ResultData in both lists gets the same shift so word times match the batch
            // times above.
            if (owner.timeOffsetMs != 0) {
                ArrayList finalResults = result.responses;
                if (finalResults != null) {
                    for (ResultData data : (ArrayList<ResultData>) finalResults) {
                        data.startMs += owner.timeOffsetMs;
                        data.endMs += owner.timeOffsetMs;
                    }
                }
                ArrayList intermediateResults = result.ids;
                if (intermediateResults != null) {
                    for (ResultData data : (ArrayList<ResultData>) intermediateResults) {
                        data.startMs += owner.timeOffsetMs;
                        data.endMs += owner.timeOffsetMs;
                    }
                }
            }

            // Only the first intermediate is copied, into a reused object, so pause can close it
            // off as a final result; a batch without intermediates clears it.
            ArrayList intermediates = result.ids;
            if (intermediates == null) {
                owner.lastResult = null;
            } else {
                if (owner.lastResult == null) {
                    owner.lastResult = new ResultData();
                }
                owner.lastResult.copyFrom((ResultData) intermediates.get(0));
            }

            // Finals are delivered before intermediates, with true and false as the second
            // argument.
            if (owner.listener != null && !owner.closed) {
                ArrayList finalResults = result.responses;
                if (finalResults != null) {
                    owner.listener.onResults(finalResults, true);
                }
                if (intermediates != null) {
                    owner.listener.onResults(intermediates, false);
                }
            }
        }
    }

    @Override
    public final void onStart(StreamController controller) {
        // Logs only for the first stream of a session, before any offset or pause time has built
        // up.
        if (owner.timeOffsetMs == 0 && owner.elapsedMs == 0) {
            SpeechStreamClient.log("onStart", "");
        }
    }
}
