/*
 * Runs one of four background jobs picked by type, each casting the target to the class it needs.
 * Type 0 saves the manage-storage switch state, and type 1 filters a queue of items through stored
 * flags. Type 2 drains an AAC encoder's output into its muxer until end of stream, then releases
 * everything. Any other type reads the first AsyncResult of a list. Types 0 and 2 return null; the
 * others return their result.
 */
package app.ui2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import app.audio4.ItemMeta;
import app.audio4.SpeechConsumptionManager;
import app.media.PrefsStore;
import async.AsyncResult;
import audio.encoder.AacEncoder;
import com.solvavan.superrecorder.activity.SettingActivity;
import dispatch.DispatcherHolder;
import functions.ResultSupplier;
import muxing.MuxerSession;
import muxing.PcmWriter;
import scheduling.MainDispatcher;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

// Background tasks; type selects which one runs
public final class TaskCallable implements ResultSupplier {

    /**
     * The type must agree with the target's class; a mismatch fails with ClassCastException at the
     * cast.
     */
    public final int type;
    public final Object target;

    public TaskCallable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 0:
                SettingActivity settingActivity = (SettingActivity) this.target;
                int i = SettingActivity.DEFAULT_INDEX;
                PrefsStore prefsStore = PrefsStore.getInstance();
                // The switch state is read when the task runs, not when the task was created, and
                // is stored under the "k_trash_u" key.
                prefsStore.setBooleanPref("k_trash_u", settingActivity.manageStorageItem.switchView.isChecked());
                break;
            case 1:
                SpeechConsumptionManager speechConsumptionManager = (SpeechConsumptionManager) this.target;
                // This list is the only value returned, so callers get an empty list rather than
                // null when the activity is gone.
                ArrayList arrayList2 = new ArrayList();
                Activity activity = (Activity) speechConsumptionManager.label;
                // A destroyed or finishing activity skips the filtering and leaves the queue
                // untouched.
                if (activity != null && !activity.isDestroyed() && !((Activity) speechConsumptionManager.label).isFinishing()) {
                    if ((SharedPreferences) speechConsumptionManager.records == null) {
                        // The "guide_sp" preferences are opened once and cached on the manager for
                        // later runs.
                        speechConsumptionManager.records = ((Activity) speechConsumptionManager.label).getSharedPreferences("guide_sp", 0);
                    }
                    ArrayList<ItemMeta> arrayList = (ArrayList) speechConsumptionManager.queue;
                    for (ItemMeta adunit : arrayList) {
                        // Items whose title has no stored flag default to true and are kept; only
                        // a stored false drops an item.
                        if (((SharedPreferences) speechConsumptionManager.records).getBoolean(adunit.title, true)) {
                            arrayList2.add(adunit);
                        }
                    }
                    // The queue is emptied after filtering, so every item, kept or dropped, is
                    // taken out, and the next run sees only items queued since this one.
                    arrayList.clear();
                    return arrayList2;
                }
                return arrayList2;
            case 2:
                AacEncoder aacEncoder = (AacEncoder) this.target;
                try {
                    try {
                        // The loop ends on end of stream, when failed is set, or when an exception
                        // escapes.
                        while (true) {
                            if (aacEncoder.failed) {
                                break;
                            }
                            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                            // The timeout of dequeueOutputBuffer is in microseconds, so this waits
                            // up to 100 ms for encoded output.
                            int index = aacEncoder.codec.dequeueOutputBuffer(bufferInfo, 100000L);
                            // -1 is MediaCodec's try-again-later result; sleeping another 100 ms
                            // keeps the loop from spinning.
                            if (index == -1) {
                                try {
                                    Thread.sleep(100L);
                                } catch (InterruptedException unused) {
                                }
                            } else if (index == -2) {
                                // -2 means the output format has changed, which MediaCodec reports
                                // before any encoded data. The track is therefore added and the
                                // muxer started here, before any sample is written.
                                MediaFormat outputFormat = aacEncoder.codec.getOutputFormat();
                                aacEncoder.trackIndex = aacEncoder.muxerState.muxer.addTrack(outputFormat);
                                MuxerSession muxerSession = aacEncoder.muxerState;
                                muxerSession.muxer.start();
                                // The started and ready flags mark the muxer as usable for
                                // writeSample.
                                muxerSession.started = true;
                                muxerSession.ready = true;
                            }
                            // Other negative results are not handled and the loop simply asks
                            // again.
                            if (index >= 0) {
                                int flags = bufferInfo.flags;
                                // Flag 4 marks end of stream. The buffer is returned and the loop
                                // ends, which is the normal finish.
                                if ((flags & 4) != 0) {
                                    aacEncoder.codec.releaseOutputBuffer(index, false);
                                    break;
                                }
                                // Flag 2 marks codec config data, which the muxer already has
                                // through the output format, so the buffer is returned without
                                // being written.
                                if ((flags & 2) != 0) {
                                    aacEncoder.codec.releaseOutputBuffer(index, false);
                                    continue;
                                }
                                ByteBuffer outputBuffer = aacEncoder.codec.getOutputBuffer(index);
                                // Bytes are counted on the file sink only when the muxer accepted
                                // the sample.
                                if (outputBuffer != null && aacEncoder.muxerState.writeSample(aacEncoder.trackIndex, outputBuffer, bufferInfo)) {
                                    PcmWriter pcmWriter = aacEncoder.fileSink;
                                    if (pcmWriter != null) {
                                        pcmWriter.addBytes(bufferInfo.size);
                                    }
                                }
                                // Every dequeued buffer is returned to the codec, whether written
                                // or not; otherwise the codec runs out of output buffers.
                                aacEncoder.codec.releaseOutputBuffer(index, false);
                            }
                        }
                    } catch (Exception e) {
                        // Ordinary exceptions end the loop with a log line and fall through to the
                        // normal cleanup below.
                        Log.e("AACEncoder", "output thread error", e);
                    }
                } catch (Throwable th) {
                    // Only Throwables that are not Exceptions, such as Errors, reach this block.
                    // It runs the same cleanup as the normal path and then rethrows, so cleanup
                    // happens exactly once on every exit.
                    aacEncoder.running = false;
                    // Each release step has its own try, so one failure does not skip the rest.
                    try {
                        aacEncoder.muxerState.stop();
                    } catch (Exception e2) {
                        Log.e("AACEncoder", "muxer stop failed", e2);
                    }
                    try {
                        aacEncoder.muxerState.release();
                    } catch (Exception e3) {
                        Log.e("AACEncoder", "muxer release failed", e3);
                    }
                    try {
                        aacEncoder.codec.release();
                    } catch (Exception e4) {
                        Log.e("AACEncoder", "codec release failed", e4);
                    }
                    PcmWriter pcmWriter2 = aacEncoder.fileSink;
                    if (pcmWriter2 != null) {
                        pcmWriter2.finish();
                        FileOutputStream fileOutputStream = pcmWriter2.outputStream;
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException unused2) {
                            } finally {
                                // The stream is set to null in finally, even when close throws.
                                pcmWriter2.outputStream = null;
                            }
                        }
                    }
                    aacEncoder.success = aacEncoder.muxerState.hadError ? false : true;
                    aacEncoder.doneLatch.countDown();
                    throw th;
                }
                // The normal path cleans up in this order: stop the muxer, release the muxer,
                // release the codec, then finish the file sink and close its stream.
                aacEncoder.running = false;
                try {
                    aacEncoder.muxerState.stop();
                } catch (Exception e5) {
                    Log.e("AACEncoder", "muxer stop failed", e5);
                }
                try {
                    aacEncoder.muxerState.release();
                } catch (Exception e6) {
                    Log.e("AACEncoder", "muxer release failed", e6);
                }
                try {
                    aacEncoder.codec.release();
                } catch (Exception e7) {
                    Log.e("AACEncoder", "codec release failed", e7);
                }
                PcmWriter pcmWriter3 = aacEncoder.fileSink;
                if (pcmWriter3 != null) {
                    pcmWriter3.finish();
                    FileOutputStream fileOutputStream2 = pcmWriter3.outputStream;
                    if (fileOutputStream2 != null) {
                        try {
                            fileOutputStream2.close();
                        } catch (IOException unused3) {
                        } finally {
                            pcmWriter3.outputStream = null;
                        }
                    }
                }
                // Success means only that the muxer recorded no error. A loop that ended because
                // failed was set, or because of an exception, still counts as success if the muxer
                // never reported one.
                aacEncoder.success = aacEncoder.muxerState.hadError ? false : true;
                // The latch is counted down last, so a thread waiting on it sees running, success
                // and the released resources already set.
                aacEncoder.doneLatch.countDown();
                return null;
            default:
                // Expects a non-empty list and reads only its first AsyncResult; an empty list
                // throws IndexOutOfBoundsException.
                List list = (List) this.target;
                MainDispatcher mainDispatcher = DispatcherHolder.main;
                return ((AsyncResult) list.get(0)).getValue();
        }
        // Only type 0 reaches this line, after its break.
        return null;
    }
}
