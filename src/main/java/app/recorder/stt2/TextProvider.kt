package app.recorder.stt2

import app.core2.RecognizerManager
import functions.ResultSupplier

/**
 * Supplies a text for its target. Kind 0: the recording page's translation source language, the
 * language of the current recognition model ("" without one).
 */
class TextProvider(@JvmField val target: Any?, @JvmField val kind: Int) : ResultSupplier {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> RecognizerManager.getInstance().getCurrentModel()?.model?.language ?: ""
            else -> ""
        }
    }
}
