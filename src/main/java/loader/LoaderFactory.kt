package loader

/** Builds a loader. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it; only the members it uses. */
interface LoaderFactory {
    fun build(factory: MultiLoaderFactory): Loader
}
