/*
 * Implements many unrelated interfaces with fixed or thin answers, and its companion gathers
 * unrelated helpers. Besides the constant overrides, transform copies a byte range, writeBytes
 * passes a bounded ByteBuffer slice to a ByteOutput, and queryFrom converts to an Instant. The
 * companion locks a file with backoff and checks the single app handling an intent against
 * TrustedSignatures. It also opens the summary screen and fills product price labels before
 * returning the shared BillingManager.
 */
package app.support

import dramerex.wn_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.text.Spannable
import androidx.datastore.preferences.protobuf.j1_2
import app.ads.ByteTransform
import app.ads.IndexedProvider
import app.billing3.BillingManager
import builders.ActionBuilder
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.SummaryResultActivity
import config.OptionSet
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileLock
import java.util.Arrays
import javax.net.ssl.SSLEngine
import org.threeten.bp.Instant
import proto.AddressOrBuilder
import security.TrustedSignatures
import stt.ByteOutput
import stt.SttDownloadResult
import telemetry.EcdsFilterConfigBuilder
import org.threeten.bp.temporal.TemporalAccessor as DateTimeSource
import org.threeten.bp.temporal.TemporalQuery as PlayerHost
import tls.DownloadResult
import tls.HealthCheckBuilder
import tls.HttpHealthCheckOrBuilder

class AppHelper :
    ByteTransform,
    IndexedProvider,
    j1_2,
    EcdsFilterConfigBuilder,
    SttDownloadResult,
    AddressOrBuilder,
    PlayerHost<Any>,
    CloudRequestHandler,
    ActionBuilder,
    builders.AddressOrBuilder,
    DownloadResult {
    /**
     * An empty packageName throws IllegalArgumentException.
     */
    constructor(packageName: String, signingInfo: SigningInfo) {
        require(packageName.isNotEmpty()) { "packageName must not be empty" }
    }

    constructor() {
        OptionSet(false, null)
    }

    constructor(variant: Int)

    /**
     * Index 0 gives UNKNOWN and 1 gives COLLECTED_BIDDING_SIGNAL. Any other index yields null,
     * which the elvis turns into UNKNOWN.
     */
    override fun get(index: Int): Any =
        when (index) {
            0 -> wn_2.UNKNOWN
            1 -> wn_2.COLLECTED_BIDDING_SIGNAL
            else -> null
        } ?: wn_2.UNKNOWN

    override fun asByte(): Byte = 0

    override fun asHex(): String? = null
    /**
     * Copies length bytes from offset: offset 2 with length 3 returns source[2..4]. A range past
     * the end is padded with zeros, while an offset beyond the end or a null source throws.
     */
    override fun transform(offset: Int, length: Int, source: ByteArray?): ByteArray? = Arrays.copyOfRange(source, offset, length + offset)
    override fun isEnabled(): Boolean = true
    override fun wrapEngine(engine: SSLEngine?, consts: List<*>?): HealthCheckBuilder = HealthCheckBuilder(engine as HttpHealthCheckOrBuilder?, consts)
    /**
     * Instant.from throws DateTimeException when the temporal holds no instant, such as a bare
     * date.
     */
    override fun queryFrom(temporal: DateTimeSource?): Any = Instant.from(temporal)
    override fun writeBytes(
        decoder: ByteOutput?,
        length: Int,
        target: Any?,
        offset: Int,
    ): Int {
        val buffer = target as ByteBuffer
        val limit = buffer.limit()
        // Narrows the limit so the write sees only length bytes from the position. Example:
        // position 4, limit 100 and length 10 give limit 14, and 100 is restored afterwards. A
        // non-ByteBuffer target or a null decoder throws.
        buffer.limit(buffer.position() + length)
        decoder!!.write(buffer)
        buffer.limit(limit)
        return 0
    }

    override fun isSampled(): Boolean = false

    override fun key(): String? = "domain"

    fun isPlainText(span: Spannable?): Boolean = false

    companion object {
        /**
         * Locks the whole file exclusively. While locking fails with
         * "Resource deadlock would occur", it retries with exponential backoff
         * starting at 10 ms up to 60 s, then makes one last attempt.
         */
        suspend fun lockFile(
            source: AppHelper,
            outputStream: FileOutputStream
        ): FileLock {
            // Delays run 10, 20, 40 ms and on, doubling each time. After the 40960 ms wait, delay
            // becomes 81920, which is past maxDelay, so at most 13 waits (about 82 s) precede the
            // final attempt. A failure on that final attempt propagates.
            var delay = 10L
            val maxDelay = 60 * 1000L
            while (delay <= maxDelay) {
                try {
                    // Exclusive lock over the range 0 to Long.MAX_VALUE.
                    return outputStream.channel.lock(
                        0L,
                        java.lang.Long.MAX_VALUE, false
                    )
                } catch (e: IOException) {
                    // Any other IOException, including one with a null message, is rethrown at
                    // once.
                    if (e.message?.contains("Resource deadlock would occur") == true) {
                        kotlinx.coroutines.delay(delay)
                        delay *= 2
                    } else {
                        throw e
                    }
                }
            }
            return outputStream.channel.lock(0L, java.lang.Long.MAX_VALUE, false)
        }

        fun getTrustedPackageInfo(
            context: Context,
            intent: Intent,
        ): PackageInfo? {
            val packageManager: PackageManager = context.packageManager
            val activitys = packageManager.queryIntentActivities(intent, 0)
            // Zero or several matching activities return null before any signature check.
            if (1 != activitys.size) {
                return null
            } else {
                val resolveInfo = packageManager.resolveActivity(intent, 0) ?: return null

                try {
                    val packageInfo = packageManager.getPackageInfo(resolveInfo.activityInfo.packageName, PackageManager.GET_SIGNATURES)
                    val signature: Array<Signature> = packageInfo.signatures
                    // Returns on the first signature whose toCharsString equals an entry of
                    // TrustedSignatures.signatures. No match, or a NameNotFoundException, gives
                    // null.
                    signature.forEach { sign ->
                        if (TrustedSignatures.signatures.any { it == sign.toCharsString() }) {
                            return packageInfo
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    return null
                }
            }
            return null
        }

        fun openSummaryResult(context: Activity, title: String, audioId: Long) {
            // extra_mode is fixed at 0, and the given activity starts the screen.
            with(Intent(context, SummaryResultActivity::class.java)) {
                putExtra("extra_audio_id", audioId)
                putExtra("extra_title", title)
                putExtra("extra_mode", 0)
                context.startActivity(this)
            }
        }

        /**
         * Overwrites the price label of every product in BillingManager's three static lists on
         * each call. It then returns the shared instance, creating it on first use.
         */
        @JvmStatic
        fun getPlanCatalog(baseContext: Context): BillingManager {
            // 订阅计划
            for (product in BillingManager.allSubscriptions) {
                baseContext.getString(2131952265)
                // Period 1 or 3 formats the per-month string with 1000 or 2000, period 12 uses the
                // year string, and other periods get an empty label.
                when (product.period) {
                    1 -> product.setLocalizedPrice(String.format(baseContext.getString(R.string.sub2_price_x_month), "1000"))
                    3 -> product.setLocalizedPrice(String.format(baseContext.getString(R.string.sub2_price_x_month), "2000"))
                    12 -> product.setLocalizedPrice(baseContext.getString(R.string.year))
                    else -> product.setLocalizedPrice("")
                }
            }
            // 升级商品
            for (product in BillingManager.proUpgradeProducts) {
                product.setLocalizedPrice(baseContext.getString(R.string.year))
            }
            // 用量包
            for (product in BillingManager.packetProducts) {
                val desc = baseContext.getString(R.string.sub2_prepaid_usage)
                // Example: 150 gives +30 followed by the prepaid usage text, and 600 gives +150
                // with it. 30 and other periods stay empty.
                val price = when (product.period) {
                    30 -> ""
                    150 -> "+30 $desc"
                    600 -> "+150 $desc"
                    else -> ""
                }
                product.setLocalizedPrice(price)
            }
            // Double-checked creation: the unlocked read skips locking once the instance is set.
            // The re-read inside synchronized keeps two threads from both creating one. The
            // instance is built with the application context when present.
            return BillingManager.instance ?: synchronized(BillingManager::class.java) {
                BillingManager.instance
                    ?: BillingManager(baseContext.applicationContext ?: baseContext).also {
                        BillingManager.instance = it
                    }
            }
        }
    }
}
