/*
 * Refreshes the recorder home-screen widget and bundles several unrelated helpers.
 * updateAllWidgets finds every widget id bound to RecorderWidgetProvider and hands each one to
 * updateAppWidget. That function reads engine and recording state from AudioRecordingManager,
 * fills a RemoteViews and binds each button to an intent from buildActionIntent. Other companion
 * functions match parenthesised text, open GET connections and choose a TopicsClient variant from
 * reported version numbers. The instance answers many interfaces with fixed or delegated values,
 * and its mutable type field is read only by queryFrom.
 */
package app.ads

import dramerex.ag3
import dramerex.g52
import android.adservices.topics.TopicsManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.datastore.preferences.protobuf.j1_2
import androidx.lifecycle.e1_2
import app.network.HttpConnectionWrapper
import app.recorder.source.AudioRecordingManager
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.appwidget.RecorderWidgetProvider
import org.threeten.bp.temporal.TemporalAccessor as TimeAccessor
import org.threeten.bp.temporal.TemporalQuery as TimeQuery
import endpoint.PortProvider
import identity.security.CryptoUtils
import image.fetch.DefaultModelLoader
import image.fetch.ModelLoader
import image.fetch.ModelLoaderFactory
import image.fetch.Model
import mapping.ExtensionTopicsMapper
import mapping.LegacyTopicsMapper
import media.MediaCodecListWrapper
import profile.InstallDiagnostics
import randomness.RandomProvider
import topics.TopicsClient
import topics.TopicsClientExt11
import topics.TopicsClientExt4
import topics.TopicsClientExt5
import util.NumberUtils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import org.threeten.bp.OffsetDateTime

/**
 * type selects the queryFrom branch: 23 yields an OffsetDateTime and any other value asks the
 * accessor for a Chronology; being a public var, a change applies to the next query.
 */
class WidgetHelper(@JvmField var type: Int) : Replicable, IndexedProvider, j1_2,
    InstallDiagnostics, MediaCodecListWrapper, ModelLoaderFactory<Model?>, PortProvider, RandomProvider, TimeQuery<Any?> {

    /**
     * The default type 8 falls into queryFrom's Chronology branch.
     */
    constructor() : this(8)

    companion object {

        fun buildActionIntent(
            context: Context,
            action: String,
        ): PendingIntent {
            val intent =
                Intent(context, RecorderWidgetProvider::class.java).apply {
                    this.action = action
                }
            // The action's hashCode is the request code, so each action keeps its own
            // PendingIntent, and FLAG_UPDATE_CURRENT reuses that one instead of adding another.
            return PendingIntent.getBroadcast(
                context,
                action.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }

        /**
         * 判断current是否等于wrapper；
         * 如果current整体被最外层的一对()包裹，则比较去掉括号并去除首尾空白后的内容是否等于wrapper。
         */
        fun matchesIgnoringParentheses(
            current: String,
            wrapper: String,
        ): Boolean {
            if (current == wrapper) {
                return true
            }

            var isNested = false
            if (current.isEmpty()) return isNested

            var parenthesesCount = 0
            var index = 0
            // Tracks bracket depth; index is incremented before the checks, so inside the loop it
            // equals the current position plus one.
            current.forEach { c ->
                val myFlag = index++ == 0
                if (c != '(' && myFlag) return false

                if (c == '(')
                    parenthesesCount++
                else if (c == ')') {
                    // Depth returning to zero before the last character means the first '(' closed
                    // early, as in "(a)(b)" where depth hits zero at index 3 of 6, so the text is
                    // not one outer pair.
                    parenthesesCount--
                    if (parenthesesCount == 0 && index != current.length) return false
                }
            }

            // A nonzero final depth, as in "((a)", leaves the result false.
            if (parenthesesCount == 0) {
                // Drops the outer pair the loop verified and trims: "( x )" against "x" gives " x
                // ", then "x", so true; only one layer goes, so "((x))" against "x" is false.
                val input = current.substring(1..current.length - 2)
                isNested = input.trim() == wrapper
            }
            return isNested

        }

        /**
         * 以GET方式打开一个URL连接，并返回一个HttpConnectionWrapper对象。
         *
         * @param url 要连接的URL地址。
         * @return 一个HttpConnectionWrapper对象，用于与URL进行通信。
         * @throws IOException 如果发生I/O错误。
         */
        @Throws(IOException::class)
        fun openGetConnection(url: String): HttpConnectionWrapper {
            // The cast throws ClassCastException when the URL's scheme does not yield an HTTP
            // connection; https passes because its connection type extends HttpURLConnection.
            val httpURLConnection =
                URL(url).openConnection() as HttpURLConnection
            httpURLConnection.requestMethod = "GET"
            // connect() opens the link here, so connection failures surface as IOException from
            // this call.
            httpURLConnection.connect()
            return HttpConnectionWrapper(httpURLConnection)
        }

        fun createTopicsClient(context: Context): TopicsClient? {
            // Checks run from the highest threshold down and the first match wins: 7 from
            // CryptoUtils.instance() selects TopicsClientExt5, exactly 4 selects TopicsClientExt4,
            // and lower values fall through to versionOnApi31To32.
            val topicsManager =
                if (CryptoUtils.instance() >= 11)
                    TopicsClientExt11(context.getSystemService(TopicsManager::class.java))
                else if (CryptoUtils.instance() >= 5)
                    TopicsClientExt5(context.getSystemService(TopicsManager::class.java))
                else if (CryptoUtils.instance() == 4)
                    TopicsClientExt4(context.getSystemService(TopicsManager::class.java))
                else if (CryptoUtils.versionOnApi31To32() >= 11)
                    // Below those thresholds the client comes from NumberUtils.createManager with
                    // a different mapper per branch; when nothing matches the result is null.
                    NumberUtils.createManager(
                        context,
                        "TopicsManager",
                        ExtensionTopicsMapper(context, 1),
                    ) as TopicsClient?
                else if (CryptoUtils.versionOnApi31To32() >= 9)
                    NumberUtils.createManager(
                        context,
                        "TopicsManager",
                        LegacyTopicsMapper(context, 1),
                    ) as TopicsClient?
                else null
            return topicsManager
        }

        /**
         * 更新所有活动的小部件。
         * @param context 应用程序上下文。
         */
        fun updateAllWidgets(context: Context) {
            // With no widgets placed, the id array is empty and the loop does nothing.
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, RecorderWidgetProvider::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            for (appWidgetId in appWidgetIds) {
                updateAppWidget(context, appWidgetManager, appWidgetId)
            }
        }

        fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            // A fresh RemoteViews replaces the widget's whole view set, so both branches below set
            // the same text, icon and two visibilities rather than relying on earlier state.
            val views = RemoteViews(context.packageName, R.layout.widget_recorder)
            val recordingManager = AudioRecordingManager.getInstance()
            // A started engine that is not actively recording keeps the mark and done buttons
            // visible but shows the record icon instead of pause.
            val isStarted = recordingManager.isEngineRunning()

            val isRecording = recordingManager.isActivelyRecording()

            e1_2.i("RecorderWidgetProvider", " updateAppWidget isStarted -> $isStarted, isRecording -> $isRecording")

            if (isStarted) {
                // Milliseconds become whole seconds split into minutes and seconds: 125000 gives
                // 125 s and "02:05"; a null recorder counts as 0 and shows "00:00" while started;
                // minutes are uncapped, so 6000 s shows "100:00".
                val durationSeconds = (recordingManager.recorder?.getTotalDuration() ?: 0L) / 1000
                val minutes = durationSeconds / 60
                val remainingSeconds = durationSeconds % 60
                views.setTextViewText(
                    R.id.chronometer,
                    String.format("%02d:%02d", minutes, remainingSeconds)
                )
                views.setViewVisibility(R.id.widget_mark_btn, View.VISIBLE)
                views.setViewVisibility(R.id.widget_record_done, View.VISIBLE)
                if (isRecording) {
                    views.setImageViewResource(
                        R.id.widget_record_btn,
                        R.drawable.ic_widget_pause
                    )
                } else {
                    views.setImageViewResource(
                        R.id.widget_record_btn,
                        R.drawable.ic_widget_rec_new
                    )
                }
            } else {
                // Not started - reset UI
                views.setTextViewText(R.id.chronometer, "00:00")
                views.setImageViewResource(R.id.widget_record_btn, R.drawable.ic_widget_rec_new)
                views.setViewVisibility(R.id.widget_mark_btn, View.INVISIBLE)
                views.setViewVisibility(R.id.widget_record_done, View.INVISIBLE)
            }

            // Bind all click listeners
            views.setOnClickPendingIntent(
                R.id.widget_mark_btn,
                buildActionIntent(context, "com.solvavan.superrecorder.ACTION_WIDGET_MARK")
            )
            // The intents are bound after the state branches, so they are set whether or not the
            // engine is started; the mark and done buttons are invisible when not started.
            views.setOnClickPendingIntent(
                R.id.widget_record_btn,
                buildActionIntent(context, "com.solvavan.superrecorder.ACTION_WIDGET_RECORD")
            )
            views.setOnClickPendingIntent(
                R.id.widget_record_done,
                buildActionIntent(context, "com.solvavan.superrecorder.ACTION_WIDGET_DONE")
            )
            views.setOnClickPendingIntent(
                R.id.widget_layout,
                buildActionIntent(context, "com.solvavan.superrecorder.ACTION_WIDGET_OPEN_APP")
            )

            // Replaces the widget's full view set, which is why every call rebuilds all state and
            // click intents.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * 获取媒体编解码器的数量。
     */
    override fun getCodecCount(): Int = MediaCodecList.getCodecCount()

    /**
     * 获取指定索引处的媒体编解码器信息。
     *
     * @param index 要获取信息的媒体编解码器的索引。
     * @return 指定索引处的媒体编解码器信息。
     */
    override fun getCodecInfoAt(index: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(index)

    /**
     * 安全解码器不需要显式区分。
     */
    override fun secureDecodersExplicit(): Boolean = false

    /**
     * 此实现始终返回false。
     */
    override fun isLockedCodec(
        codecName: String?,
        capabilities: MediaCodecInfo.CodecCapabilities?,
    ): Boolean = false

    /**
     * 判断是否支持指定特性。
     *
     * @param feature 特性名称。
     * @param mime 媒体类型。
     * @param info 解码器能力。
     * @return 仅当特性为secure-playback且媒体类型为video/avc时返回true。
     */
    override fun security(
        feature: String?,
        mime: String?,
        info: MediaCodecInfo.CodecCapabilities?,
    ): Boolean = "secure-playback" == feature && "video/avc" == mime

    /**
     * The model argument is ignored; each call returns a new DefaultModelLoader.
     */
    override fun build(multiFactory: Model?): ModelLoader<*> = DefaultModelLoader()

    /**
     * The copy gets type 0 rather than this instance's type, so a copy of a type-23 helper no
     * longer returns OffsetDateTime from queryFrom.
     */
    override fun replicate(): Replicable = WidgetHelper(0)

    /**
     * 获取一个ThreadLocalRandom对象。
     *
     * @return ThreadLocalRandom对象
     */
    override fun random(): Random = ThreadLocalRandom.current()

    /**
     * 返回默认端口。
     *
     * @return 443
     */
    override fun defaultPort(): Int = 443

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResultReceived(code: Int, details: Any?) {
        // Codes without an entry, such as 9, produce an empty message that is still logged.
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Failures carry a Throwable as details
        if (code in listOf(6, 7, 8)) {
            // A details value that is not a Throwable makes this cast throw ClassCastException;
            // null logs without a stack trace.
            Log.e("ProfileInstaller", message, details as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    /**
     * 根据代码获取用户群体。
     *
     * @param code 用户群体代码。
     * @return 用户群体；未知代码时返回USER_POPULATION_UNSPECIFIED。
     */
    override fun get(code: Int): Any = g52.a(code) ?: g52.USER_POPULATION_UNSPECIFIED

    /**
     * 从时间对象中查询结果。
     *
     * @param timeFormat 被查询的时间对象。
     * @return type为23时返回OffsetDateTime，否则返回以本查询得到的历法对象。
     */
    override fun queryFrom(timeFormat: TimeAccessor): Any? = when (type) {
        // OffsetDateTime.from throws DateTimeException when the accessor lacks offset and
        // date-time information.
        23 -> OffsetDateTime.from(timeFormat)
        else -> timeFormat.query(this) as org.threeten.bp.chrono.Chronology
    }

    fun slice(
        unusedViewModel: ag3,
        startIndex: Int,
        endIndex: Int,
    ): ag3 {
        // Indices form a half-open range: startIndex inclusive, endIndex exclusive and at most the
        // buffer size; equal indices are allowed, while a negative start, start past end or end
        // past the size throws.
        if (startIndex < 0 || startIndex > endIndex || endIndex > unusedViewModel.a.size) {
            throw IndexOutOfBoundsException()
        }
        val buffer = unusedViewModel.a
        // Both branches create a new array, so the result never shares storage with the source
        // buffer.
        val bufferOnSend = if ((endIndex - startIndex) == 0) {
            ByteArray(0)
        } else {
            val copy = ByteArray(endIndex - startIndex)
            // startIndex 2 and endIndex 5 copy the three bytes at positions 2, 3 and 4.
            buffer.copyInto(copy, destinationOffset = 0, startIndex = startIndex, endIndex = endIndex)
            copy
        }
        return ag3(bufferOnSend)
    }

    fun byteAt(unusedViewModel: ag3, i1: Int): Byte = unusedViewModel.a(i1)
}
