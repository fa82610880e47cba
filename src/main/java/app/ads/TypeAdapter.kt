package app.ads

/** A marker type of the shrunk build that SdkBootstrap implements; it declares nothing. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it. */
interface TypeAdapter
