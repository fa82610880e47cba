/*
 * Runs one of three deferred jobs chosen by the int given with the payload, returning that job's
 * result. Kind 0 passes a Context to a companion helper. Kind 1 inserts a summary task row inside
 * a database transaction and returns the row. Any other kind is a worker loop that takes PCM
 * chunks from an encoder's queue, encodes them through LAME, writes the output, then flushes,
 * closes and signals completion. That loop shares state with its Mp3Encoder: the queue, buffers,
 * flags, first-error field and a latch that other threads wait on.
 */
package com.google.firebase.sessions;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import ai.summary.api.AiSummary;

import com.belvoro.mp3lib.LameUtil;

import app.tracking.AppDatabase;
import app.tracking.EntityInsertionAdapter;

import functions.ResultSupplier;

import java.io.IOException;

import audio.encoder.Mp3Encoder;
import audio.encoder.PcmChunk;

import app.summary.SummaryTaskDao;
import app.summary.SummaryTaskEntity;

public final class d_2 implements ResultSupplier {
    public final int a;
    public final Object b;

    public d_2(Object payload, int kind) {
        this.a = kind;
        this.b = payload;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                return FirebaseSessionsComponent.MainModule.Companion.d((Context) obj);
            case 1:
                SummaryTaskEntity entity = (SummaryTaskEntity) obj;
                Handler handler = AiSummary.mainHandler;
                SummaryTaskDao dao = AiSummary.getDatabase();
                AppDatabase db = (AppDatabase) dao.getDatabase();
                // The thread check comes before beginTransaction, so a rejected caller leaves no
                // open transaction to end.
                db.assertNotMainThread();
                db.beginTransaction();
                try {
                    ((EntityInsertionAdapter) dao.getFirst()).insert(entity);
                    db.setTransactionSuccessful();
                    return entity;
                } finally {
                    // The finally ends the transaction both on return and when insert throws; only
                    // the path that reached setTransactionSuccessful has marked it successful.
                    db.endTransaction();
                }
            default:
                Mp3Encoder encoder = (Mp3Encoder) obj;
                // Drains queued PCM chunks through LAME until the end marker arrives.
                try {
                    try {
                        while (true) {
                            // take() blocks until a chunk is queued; the loop ends on the end
                            // marker, an interrupt, or a throwable that escapes the per-chunk
                            // handler.
                            PcmChunk chunk = (PcmChunk) encoder.pendingChunks.take();
                            // Compared by reference, so only the shared marker object ends the
                            // stream.
                            if (chunk == Mp3Encoder.END_MARKER) break;
                            try {
                                // After the first failure encodedOk stays false, so later chunks
                                // are still taken and recycled but not encoded.
                                if (encoder.encodedOk) {
                                    int mp3Len;
                                    if (encoder.channelCount == 1) {
                                        mp3Len = LameUtil.encode(
                                                chunk.samples, encoder.monoBuffer,
                                                chunk.length, encoder.mp3Buffer);
                                    } else {
                                        // Stereo passes frames per channel: 2048 interleaved
                                        // samples with channelCount 2 give 1024.
                                        mp3Len = LameUtil.encodeStereo(
                                                chunk.samples, chunk.length / encoder.channelCount,
                                                encoder.mp3Buffer);
                                    }
                                    // A return of zero or less writes nothing for this chunk.
                                    if (mp3Len > 0) encoder.writeRaw(mp3Len, encoder.mp3Buffer);
                                }
                            } catch (Throwable e) {
                                // Both flags are cleared, and only the first error is kept; a
                                // throwable that is not an IOException is wrapped in one.
                                encoder.encodedOk = false;
                                encoder.accepting = false;
                                if (encoder.encodeError == null) {
                                    encoder.encodeError = e instanceof IOException
                                            ? (IOException) e : new IOException(e);
                                }
                            } finally {
                                // Every dequeued chunk is recycled, whether it was encoded,
                                // skipped or failed.
                                encoder.recycle(chunk);
                            }
                        }
                        // END_MARKER: normal end of stream
                    } catch (InterruptedException e) {
                        // take() cleared the interrupt flag when it threw, so it is set again for
                        // code later on this thread.
                        Thread.currentThread().interrupt();
                        encoder.encodedOk = false;
                        encoder.accepting = false;
                        if (encoder.encodeError == null) {
                            encoder.encodeError = new IOException("mp3 worker interrupted", e);
                        }
                    } catch (Throwable e) {
                        android.util.Log.e("Mp3Encoder", "mp3 worker fatal", e);
                        encoder.encodedOk = false;
                        encoder.accepting = false;
                        if (encoder.encodeError == null) {
                            encoder.encodeError = new IOException(e);
                        }
                    }
                } finally {
                    // Flush remaining MP3 frames, then close the LAME encoder.
                    try {
                        // Flushing runs after errors too, but the flushed bytes are written only
                        // while encodedOk is still true.
                        int flushed = LameUtil.flush(encoder.mp3Buffer);
                        if (encoder.encodedOk && flushed > 0) {
                            encoder.writeRaw(flushed, encoder.mp3Buffer);
                        }
                    } catch (Throwable e) {
                        encoder.encodedOk = false;
                        if (encoder.encodeError == null) {
                            encoder.encodeError = e instanceof IOException
                                    ? (IOException) e : new IOException(e);
                        }
                    }
                    // close sits outside the flush try, so it runs even when flushing threw.
                    LameUtil.close();
                    try {
                        encoder.closeOutput();
                    } catch (IOException e) {
                        encoder.encodedOk = false;
                        if (encoder.encodeError == null) {
                            encoder.encodeError = e;
                        }
                    }
                    // Counting down last means a thread released by doneLatch sees the closed
                    // output and any recorded encodeError.
                    encoder.doneLatch.countDown();
                }
                return null;
        }
    }
}
