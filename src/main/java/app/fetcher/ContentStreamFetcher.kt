package app.fetcher

import android.content.ContentResolver
import android.net.Uri

/**
 * Reads one content Uri through a ContentResolver.
 */
class ContentStreamFetcher(@JvmField val resolver: ContentResolver?, @JvmField val uri: Uri)
