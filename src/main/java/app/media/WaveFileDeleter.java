package app.media;

import app.util2.AppUtils;

import functions.ResultSupplier;

/** Background task that deletes a cached waveform .awdata file for an evicted path. */
public final class WaveFileDeleter implements ResultSupplier {
    public final WaveformCache cache;
    public final String path;

    public WaveFileDeleter(WaveformCache cache, String path) {
        this.cache = cache;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        // The file name is recomputed from path, so it is the same file that getWaveFile returns
        // for that path. Always returns null.
        AppUtils.deleteRecursively(cache.getWaveFile(path));
        return null;
    }
}
