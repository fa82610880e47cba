package app.loader

/**
 * Builds a loader from the shared factory; onReset drops what it built.
 */
interface LoaderFactory {
    fun build(factory: MultiLoaderFactory): Any

    fun onReset()
}
