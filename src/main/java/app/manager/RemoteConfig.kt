package app.manager

import androidx.localbroadcastmanager.content.b_2
import consent.RemoteConfigProvider

/**
 * The screens' access to the remote config held by b_2.b(): a fresh fetch, and the address of the
 * app's web pages (help, privacy ...), numbered by page.
 */
object RemoteConfig {
    /** Host of the app's static web pages; the remote value "page_host" replaces it. */
    private const val DEFAULT_PAGE_HOST = "https://static.company.example"

    @JvmStatic
    fun fetch() {
        (b_2.b().b as RemoteConfigProvider).fetchConfig()
    }

    @JvmStatic
    fun getPageUrl(page: Int, language: String?): String {
        val remote = (b_2.b().b as RemoteConfigProvider).getString("page_host")
        val host = if (remote.isNullOrEmpty()) DEFAULT_PAGE_HOST else remote
        return "$host/app/page/index.html?id=$page&lang=${language ?: "en"}"
    }
}
