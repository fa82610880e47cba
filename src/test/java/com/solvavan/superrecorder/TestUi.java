package com.solvavan.superrecorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.IntPredicate;
import java.util.function.Predicate;
import java.util.function.Supplier;
import org.robolectric.shadows.ShadowDialog;

/** What the tests share: waiting on the app's threads, finding views, and WAV files to feed the app. */
final class TestUi {
    static final int RATE = 8000;

    private TestUi() {
    }

    /** Runs the main looper (and lets the app's background threads work) until the value is there. */
    static <T> T waitFor(Supplier<T> value) {
        for (int i = 0; i < 400; i++) {
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Room refuses the main thread, where a Robolectric test runs. */
    static <T> T offMain(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** The first view under v that matches. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Predicate<View> match) {
        if (match.test(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), match);
                if (found != null) return (T) found;
            }
        }
        return null;
    }

    static TextView text(View root, String s) {
        return find(root, v -> v instanceof TextView && s.contentEquals(((TextView) v).getText()));
    }

    static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /** Mono 16-bit 8 kHz WAV of ms milliseconds: a 440 Hz tone where toneAt(ms) holds, silence elsewhere. */
    static File wav(File dir, String name, int ms, double amplitude, IntPredicate toneAt) throws IOException {
        int n = ms * RATE / 1000;
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 2 * n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(RATE).putInt(2 * RATE).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * n);
        for (int i = 0; i < n; i++) {
            boolean on = toneAt.test(i * 1000 / RATE);
            b.putShort(on ? (short) (amplitude * 32767 * Math.sin(2 * Math.PI * 440 * i / RATE)) : 0);
        }
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), b.array());
        return f;
    }

    /** The 16-bit samples of a PCM WAV file (first channel), read from its data chunk. */
    static short[] samples(File wav) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        int channels = b.getShort(22);
        for (int pos = 12; pos + 8 <= b.limit(); ) {
            int size = b.getInt(pos + 4);
            if (new String(b.array(), pos, 4).equals("data")) {
                short[] s = new short[Math.min(size, b.limit() - pos - 8) / (2 * channels)];
                for (int i = 0; i < s.length; i++) s[i] = b.getShort(pos + 8 + i * 2 * channels);
                return s;
            }
            pos += 8 + size + (size & 1);
        }
        throw new IOException("no data chunk in " + wav);
    }
}
