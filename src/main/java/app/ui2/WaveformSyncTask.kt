package app.ui2

import app.media.WaveformCache
import app.waveform.WaveformData
import functions.ResultSupplier

/**
 * Background step after a recording was saved: its waveform (format version [version]) becomes
 * the cached waveform of [path], in memory and in the wave file.
 */
class WaveformSyncTask(
    @JvmField val cache: WaveformCache,
    @JvmField val version: Int,
    @JvmField val path: String,
    @JvmField val waveform: WaveformData
) : ResultSupplier {
    override fun invoke(): Any? {
        cache.dataCache.put(path, waveform)
        WaveformCache.writeWaveFile(version, WaveformCache.getWaveFile(path), waveform)
        return null
    }
}
