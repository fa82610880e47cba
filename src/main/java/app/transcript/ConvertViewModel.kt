/*
 * Holds the running FfmpegRunner and a cancel flag for ClipConvert.
 */
package app.transcript

import android.app.Application
import audio.editor.FfmpegRunner

class ConvertViewModel(app: Application) : AppViewModel(app) {
    @JvmField var converter: FfmpegRunner? = null
    @JvmField var cancelled = false
}
