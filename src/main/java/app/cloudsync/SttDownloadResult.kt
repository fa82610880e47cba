/*
 * Holds the outcome of one STT download round. hashCode and toString are hand-written with ok
 * first, while equals stays the generated three-field comparison.
 */
package app.cloudsync

/** STT 下载的聚合结果。 */
data class SttDownloadResult(
    /** 新的远端指纹。 */
    val newFingerprint: Map<String, String>,
    /** 是否整轮成功。 */
    val ok: Boolean,
    /** 是否有任意一项下载成功。 */
    val anyDownloaded: Boolean
) {
    override fun hashCode(): Int {
        var result = ok.hashCode()
        result = 31 * result + anyDownloaded.hashCode()
        return 31 * result + newFingerprint.hashCode()
    }

    override fun toString(): String =
        "SttDownloadResult(ok=$ok, anyDownloaded=$anyDownloaded, newFingerprint=$newFingerprint)"
}
