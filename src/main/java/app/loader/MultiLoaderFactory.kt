package app.loader

/**
 * The shared factory loaders are built from.
 */
class MultiLoaderFactory
