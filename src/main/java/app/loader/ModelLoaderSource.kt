package app.loader

/**
 * Marks a source of model loaders.
 */
interface ModelLoaderSource
