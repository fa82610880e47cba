/*
 * Supplies waveform peaks to WaveView instances from three sources, tried in order: the in-memory
 * LruCache, a .awdata file named by the MD5 of the audio path, and a fresh AudioWaveGenerator
 * decode. bindWave starts the chain with message 1; onMessage handles 1 (read file), 2 (decode), 3
 * (apply the file result) and 4 (apply a WaveformData object), carrying the view key in arg1.
 * Views wait in viewMap under that key, and both apply steps compare the view's tag with the path,
 * so a view rebound to another recording is not overwritten.
 */
package app.media;

import android.util.Log;

import app.net.CallbackConstants;
import app.net.MainThread;
import app.net.MessageCallback;
import audio.BaseAudioDecoder;
import app.util2.AppUtils;
import app.waveform.AudioWaveGenerator;
import app.waveform.WaveformData;

import com.solvavan.superrecorder.view.WaveView;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import target.WaveTarget;

/**
 * Disk and memory cache for audio waveform data (.awdata files).
 */
public final class WaveformCache implements MessageCallback {
    /**
     * Holds up to 30 entries, since each entry has the default size of one, keyed by source path;
     * file loads fill it and evict removes from it.
     */
    public final androidx.collection.LruCache<String, WaveformData> dataCache;
    /**
     * Maps the string form of a request key to the waiting WaveView; message 3 removes its entry,
     * while message 4 leaves it in place.
     */
    public final HashMap viewMap;
    /**
     * Incremented on each cache miss so every pending request gets its own viewMap key.
     */
    public int nextViewKey = 0;
    public static volatile WaveformCache instance;

    public WaveformCache() {
        this.viewMap = new HashMap();
        this.dataCache = new androidx.collection.LruCache<>(30);
    }

    public static WaveformCache getInstance() {
        if (instance == null) {
            synchronized (WaveformCache.class) {
                if (instance == null) {
                    instance = new WaveformCache();
                }
            }
        }
        return instance;
    }

    public final void bindWave(WaveView view, String key, boolean higherPriority) {
        if (view == null || key == null) {
            return;
        }
        // Clears the previous contents first, so a recycled view never shows another recording's
        // wave while this one loads.
        view.setData(null, 0);
        view.setImageBitmap(null);
        WaveformData cached = (WaveformData) dataCache.get(key);
        if (cached == null || cached.peaks == null) {
            // On a miss, the priority (1 when higherPriority, else 2) travels as arg2 and later
            // ends up in WaveTarget.slot; the tag is set so that later results can be matched to
            // this view.
            int priority = higherPriority ? 1 : 2;
            MainThread.sendMessage(this, 1, nextViewKey, priority, key);
            view.setTag(key);
            viewMap.put(nextViewKey + "", view);
            nextViewKey++;
        } else {
            view.setData(cached.peaks, cached.maxValue);
        }
    }

    @Override
    public final void onMessage(int what, int arg1, int arg2, Object obj) {
        WaveRequest request = null;
        if (what != 1) {
            if (what != 2) {
                if (what != 3) {
                    if (what == 4 && (obj instanceof WaveformData)) {
                        WaveformData data = (WaveformData) obj;
                        WaveView view = (WaveView) viewMap.get(arg1 + "");
                        // Draws only if the view is still attached and still tagged with the same
                        // path.
                        if (view != null && view.isAttachedToWindow() && data.path.equals(view.getTag())) {
                            view.setData(data.peaks, data.maxValue);
                        }
                    }
                } else {
                    WaveRequest req = (WaveRequest) obj;
                    // remove frees the entry even when the tag no longer matches, so a stale
                    // result is dropped and does not stay in the map.
                    WaveView view = (WaveView) viewMap.remove(req.index + "");
                    if (view != null && req.path.equals(view.getTag())) {
                        WaveformData data = req.data;
                        if (data != null) {
                            view.setData(data.peaks, data.maxValue);
                        }
                    }
                }
            } else if (obj instanceof String) {
                String key = (String) obj;
                AudioWaveGenerator generator = new AudioWaveGenerator(key);
                WaveTarget delegate = new WaveTarget();
                delegate.cache = this;
                delegate.index = arg1;
                delegate.slot = arg2;
                generator.target = delegate;
                // Resets the generator counters and starts decoding only once; if decode reports
                // false, saveWaveform(null) runs at once instead of waiting for decoder callbacks.
                if (!generator.ready) {
                    generator.ready = true;
                    generator.sampleCount = 0;
                    generator.blockIndex = 0;
                    generator.sumSquares = 0;
                    generator.nextBlockPoint = -1;
                    BaseAudioDecoder decoder = generator.reader;
                    decoder.listener = generator;
                    boolean started = decoder.decode(generator.path);
                    StringBuilder sb = new StringBuilder("generator audioDecoder start ");
                    sb.append(started);
                    Log.e("AudioWaveGenerator", sb.toString());
                    if (!started) {
                        generator.saveWaveform(null);
                    }
                }
            }
        } else {
            String key = (String) obj;
            File waveFile = getWaveFile(key);
            if (waveFile.exists()) {
                try {
                    FileInputStream fis = new FileInputStream(waveFile);
                    byte[] arr = new byte[fis.available()];
                    int read = fis.read(arr);
                    fis.close();
                    String contents = new String(arr, 0, read);
                    // The content is maxValue followed by comma-separated peaks, as writeWaveFile
                    // writes it: "900,12,900,5" gives maxValue 900 and peaks {12, 900, 5}. An
                    // empty or malformed file throws during parsing and falls through to a decode
                    // via message 2.
                    String[] parts = contents.split(",");
                    short[] peaks = new short[parts.length - 1];
                    int maxValue = Integer.parseInt(parts[0]);
                    for (int i = 0; i < peaks.length; i++) {
                        peaks[i] = Short.parseShort(parts[i + 1]);
                    }
                    WaveRequest req = new WaveRequest();
                    req.data.peaks = peaks;
                    req.data.maxValue = maxValue;
                    req.index = arg1;
                    req.path = key;
                    request = req;
                } catch (Exception e) {
                    e.printStackTrace();
                    MainThread.sendMessage(this, 2, arg1, arg2, key);
                }
                if (request != null) {
                    // Only a successful parse is cached and posted as message 3; arg1 travels as
                    // request.index so the right waiting view is found.
                    dataCache.put(request.path, request.data);
                    MainThread.postMessage(this, 3, request);
                }
            } else {
                MainThread.sendMessage(this, 2, arg1, arg2, key);
            }
        }
    }

    public static void writeWaveFile(int formatVersion, File dest, WaveformData data) {
        // Only format version 1 is written; any other version returns without touching the file.
        if (formatVersion != 1) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(data.maxValue);
        for (short peak : data.peaks) {
            builder.append(",");
            builder.append((int) peak);
        }
        AppUtils.writeStringToFile(dest, builder.toString(), false);
    }

    /**
     * Evicts an item from the memory cache and deletes its .awdata file in the background.
     */
    public final void evict(String path) {
        dataCache.remove(path);
        CallbackConstants.INSTANCE.execute(new WaveFileDeleter(this, path));
    }

    /**
     * Resolves the cached wave file for a source path, named by the MD5 of the path.
     */
    public static File getWaveFile(String sourceFile) {
        String name = null;
        if (sourceFile != null) {
            byte[] bytes = null;
            try {
                bytes = MessageDigest.getInstance("MD5").digest(sourceFile.getBytes(StandardCharsets.UTF_8));
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("NoSuchAlgorithmException", e);
            }
            // Writes two lowercase hex digits per digest byte, zero-padded: byte 0x0A becomes
            // "0a", giving a 32-character name.
            StringBuilder hexBuilder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                int v = b & 0xFF;
                if (v < 0x10) {
                    hexBuilder.append("0");
                }
                hexBuilder.append(Integer.toHexString(v));
            }
            name = hexBuilder.toString();
        }
        // If the deal/wave directory can't be created, dir becomes null and the name is resolved
        // without a parent directory; a null path falls back to the current time as the file name.
        File dir = new File(AppUtils.getFilesDir(), "deal/wave/");
        if (!dir.exists() && !dir.mkdirs()) {
            dir = null;
        }
        StringBuilder fileName = new StringBuilder();
        fileName.append(name != null ? name : Long.valueOf(System.currentTimeMillis()));
        fileName.append(".awdata");
        return new File(dir, fileName.toString());
    }
}
