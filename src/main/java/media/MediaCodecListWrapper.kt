package media

import android.media.MediaCodecInfo

/** A view of the device's codec list. Plain declaration (PROJECT.md convention 3): only the members its implementers override. */
interface MediaCodecListWrapper {
    fun getCodecCount(): Int

    fun getCodecInfoAt(index: Int): MediaCodecInfo

    fun secureDecodersExplicit(): Boolean

    fun isLockedCodec(codecName: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean

    fun security(feature: String?, mime: String?, info: MediaCodecInfo.CodecCapabilities?): Boolean
}
