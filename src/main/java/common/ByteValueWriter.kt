package common

/** Writes a value's bytes to a sink and returns the position after them. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it; only the members it uses. */
interface ByteValueWriter {
    fun writeBytes(sink: ByteSink, length: Int, value: Any?, position: Int): Int
}
