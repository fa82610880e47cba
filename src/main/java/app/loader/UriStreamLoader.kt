package app.loader

/**
 * Loads Uri streams with the fetchers its factory makes.
 */
class UriStreamLoader(@JvmField val fetcherFactory: Any)
