package app.fetcher

import android.net.Uri

/**
 * Makes the fetcher that reads a content Uri; ActionDelegate is one.
 */
interface UriFetcherFactory {
    fun createFetcher(promise: Uri): Any
}
