package app.config

import app.poll.config.InitListener
import com.welnedor.common.ConfigKeystore

/**
 * Where and how the AI summary client talks to its server: the base url (the system property
 * aisummary.base_url points it at a local replacement), the app code and platform sent with every
 * request, the signing secret, whether response data is encrypted (and its key and iv), and the
 * paths of task submit, task query and the template list.
 */
class AiSummaryConfig(listener: InitListener) {
    val baseUrl: String = System.getProperty("aisummary.base_url", "https://api.summary-service.example/v1.0/summary/")
    val appCode: String = listener.productTag
    val platform = "android"
    val signKey: String = ConfigKeystore().signKey
    val encryptEnabled = false
    val secretKey: String = ConfigKeystore().aesKey
    val secretIv: String = ConfigKeystore().aesIv
    val submitPath = "create_task/" + listener.productTag
    val queryPath = "query_task/" + listener.productTag
    val path = "templates/" + listener.productTag
}
