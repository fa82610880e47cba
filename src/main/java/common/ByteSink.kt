package common

/** Takes bytes. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it; only the members it uses. */
interface ByteSink {
    fun write(bytes: ByteArray, offset: Int, length: Int)
}
