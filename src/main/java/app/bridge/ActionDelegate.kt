/*
 * Routes several unrelated callbacks through one untyped `target`, and each method casts it to the
 * type it needs. Those types are a ContentResolver for fetchers, a SchemeTable for HTTP route
 * planning, a CompatDelegate for menu callbacks, a CopyOnWriteArrayList for listener removal, a
 * ReflectiveInvoker whose three AtomicBoolean slots guard the staged startup methods, and a
 * SignatureSource for font requests. Which methods work therefore depends on the object passed in,
 * and a mismatched call fails with ClassCastException at that call. The companion turns a raw HTTP
 * response into an AuthResult or a typed DbxException, and instantiates Glide modules by class
 * name.
 */
package app.bridge

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Trace
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import app.adapter.MediaListener
import app.adapter.TelemetryAdapter
import app.ads2.RemoteConfig
import app.ads2.ConsentManager
import app.aisummary.AiSummaryBridge
import app.analytics.AnalyticsHub
import app.audio4.AppPaths
import app.audio4.AudioManager2
import app.audio4.CloudSyncInitializer
import app.audio4.EventLogger
import app.audio4.InitRequests
import app.audio4.SpeechConsumptionManager
import app.audio4.TagStore
import app.audio4.ThreadPoolHolder
import com.dropbox.core.v2.auth.AccessError as AccessFailure
import app.auth.AccessFailureSerializer
import com.dropbox.core.v2.auth.AuthError as TokenFailure
import app.auth.TokenFailureSerializer
import app.ads.MultiPurposeAdapter
import app.base.SignatureSource
import app.bootstrap.AppBootstrap
import app.common.ArgChecks
import app.common.TaskRunner
import app.connparams.RouteParams
import app.core2.OnlineSttManager
import app.dbx.AuthResult
import app.dbx.ErrorWrapper
import app.dbx.ErrorWrapperReader
import app.dbx.RequestUtil
import app.fetcher.ContentStreamFetcher
import app.fetcher.UriFetcherFactory
import app.firebase.FirebaseTracker
import app.font.FontQuery
import app.json.JsonSupport
import app.language.LanguageCatalog
import app.listeners.ListenerHolder
import app.loader.LoaderFactory
import app.loader.ModelLoaderSource
import app.loader.MultiLoaderFactory
import app.loader.UriStreamLoader
import app.media.PrefsStore
import com.dropbox.core.v2.common.PathRootError as RootPathError
import app.pathroot.RootPathSerializer
import app.poll.config.TranscribeConfig
import app.provider.SourceProvider
import app.support.AppHelper
import app.push.PushManager
import app.recorder.source.AudioRecordingManager
import app.request.Request
import app.routing.Route
import app.routing.RoutePlanner
import app.scheme.SchemeTable
import ai.summary.api.AiSummary
import app.transport.RawResponse
import app.util2.AppUtils
import app.validate.Validate
import com.bumptech.glide.module.GlideModule
import com.dropbox.core.AccessErrorException
import com.dropbox.core.BadRequestException
import com.dropbox.core.BadResponseCodeException
import com.dropbox.core.BadResponseException
import com.dropbox.core.DbxException
import com.dropbox.core.InvalidAccessTokenException
import com.dropbox.core.NetworkIOException
import com.dropbox.core.PathRootErrorException
import com.dropbox.core.RateLimitException
import com.dropbox.core.RetryException
import com.dropbox.core.ServerException
import com.dropbox.core.json.JsonReadException
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonProcessingException
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.helper.MainDatabase
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.apache.http.HttpException
import org.apache.http.HttpHost

/**
 * `target` is public and mutable, and every method reads and casts it at call time, so swapping it
 * changes the role of an existing instance.
 */
class ActionDelegate(@JvmField var target: Any?) : MenuPresenter.Callback, UriFetcherFactory, ModelLoaderSource,
    LoaderFactory, SourceProvider, RoutePlanner {

    /**
     * Mode 9 shares the single ThreadPoolHolder.pool object, mode 11 gets an ArrayList presized to
     * 20, and every other value (for example 0) gets a new empty CopyOnWriteArrayList. Of these,
     * only the CopyOnWriteArrayList passes the cast in removeListener.
     */
    constructor(mode: Int) : this(when (mode) {
        9 -> ThreadPoolHolder.pool
        11 -> ArrayList<Any>(20)
        else -> CopyOnWriteArrayList<Any>()
    })

    /**
     * With a null target, getSource, build and onReset still work. createFetcher also works and
     * passes null on to the fetcher, while the other methods fail on their casts or `!!`.
     */
    constructor() : this(null)

    /**
     * The factory argument is ignored; the loader receives this delegate itself, so it works
     * against the same target.
     */
    override fun build(factory: MultiLoaderFactory) = UriStreamLoader(this)

    override fun onReset() {

    }

    /**
     * The nullable cast lets a null target through, but any non-null target that is not a
     * ContentResolver throws ClassCastException here.
     */
    override fun createFetcher(promise: Uri) = ContentStreamFetcher(target as ContentResolver?, promise)

    override fun getSource(): Any? {
        return target
    }

    /**
     * Chooses the route in order. A forced route wins outright; otherwise the optional local
     * address and default proxy are read, and the secure flag comes from the scheme registered in
     * the target SchemeTable for the host's scheme name. Example: host with scheme "https", no
     * forced route, default proxy p gives Route(host, localAddress, p, secure of "https").
     */
    @Throws(HttpException::class)
    override fun determineRoute(httpHost: HttpHost, request: Request): Route {
        val params = request.params
        ArgChecks.notNull(params, "Parameters")
        // A forced route equal to the RouteParams.noRoute marker counts as "explicitly none" and
        // is cleared, so planning falls through to the normal path instead of returning the
        // marker.
        var forcedRoute = params.getParameter("http.route.forced-route") as Route?
        if (forcedRoute != null && RouteParams.noRoute.equals(forcedRoute)) {
            forcedRoute = null
        }
        if (forcedRoute != null) {
            return forcedRoute
        }
        Validate.notNull(httpHost, "Target host")
        val localParams = request.params
        ArgChecks.notNull(localParams, "Parameters")
        val localAddress = localParams.getParameter("http.route.local-address") as InetAddress?
        val proxyParams = request.params
        ArgChecks.notNull(proxyParams, "Parameters")
        val defaultProxy = proxyParams.getParameter("http.route.default-proxy") as HttpHost?
        var proxy: HttpHost? = null
        // A default proxy equal to RouteParams.noHost leaves `proxy` null, which selects the
        // direct-route constructor at the end; any other non-null proxy is kept.
        if (defaultProxy == null || !RouteParams.noHost.equals(defaultProxy)) {
            proxy = defaultProxy
        }

        // An IllegalStateException from the scheme lookup is rethrown as the declared
        // HttpException carrying only its message; the original exception is not attached as
        // cause.
        val byName = try {
            (target as SchemeTable).getScheme(httpHost.schemeName)
        } catch (e1: IllegalStateException) {
            throw HttpException(e1.message)
        }
        val e = byName.secure
        return if (proxy == null) Route(httpHost, localAddress, e) else Route(httpHost, localAddress, proxy, e)
    }


    /**
     * The first startup stage. A null context returns without touching the flag, so a later call
     * with a context can still run. The flag is set before any work, so a concurrent or repeated
     * call skips the body, and a failure part-way does not make it run again. The trace section is
     * closed in `finally` even when a step throws.
     */
    fun initCritical(context: Context?) {
        val wVar = target as ReflectiveInvoker?
        if (context != null) {
            if ((wVar!!.first as AtomicBoolean).compareAndSet(false, true)) {
                Trace.beginSection("startup.init_critical")
                val applicationContext = context.applicationContext

                try {
                    AppPaths.instance.context = applicationContext.applicationContext
                    val prefs = PrefsStore.getInstance().prefs
                    // Maps the saved index onto AppCompatDelegate night modes: 0 to -1 (follow
                    // system), 1 to 1 (never night), 2 to 2 (always night). A stored value outside
                    // 0..2, such as 5 or -1, falls back to index 0.
                    val savedIdx = prefs.getInt("theme_index", 0)
                    val mode = intArrayOf(-1, 1, 2)
                    val safeIdx = if (savedIdx in 0..<mode.size) savedIdx else 0
                    AppCompatDelegate.setDefaultNightMode(mode[safeIdx])
                    // Temporary files are wiped every time this stage runs, before any manager
                    // below is created.
                    AppUtils.deleteRecursively(AppUtils.getTempDir())
                    val speechConsumptionManager = SpeechConsumptionManager.getInstance()
                    speechConsumptionManager.label = MainDatabase.getInstance(applicationContext)
                    InitRequests.sendInitRequest()
                    EventLogger.getInstance().initFirebase(applicationContext)
                    // The results are discarded; these calls force the singletons to be created
                    // now, inside the traced critical section.
                    AudioRecordingManager.getInstance()
                    TagStore.getInstance()
                    AudioManager2.getInstance()
                    PushManager.initPushManager(applicationContext)

                    // All fields are set before build(), and only the built config reaches
                    // AppBootstrap.init.
                    val toSuccess = TranscribeConfig(applicationContext)
                    toSuccess.productTag = "vr_oversea"
                    toSuccess.metricsReporter = com.mbridge.msdk.config.component.common.metrics.c_2()
                    toSuccess.telemetryAdapter = TelemetryAdapter()
                    val config = toSuccess.build()
                    AppBootstrap.init(applicationContext, config)

                    // The static flag is checked and set before registering, so only one
                    // AiSummaryBridge is added to AiSummary.listeners even if this block runs
                    // again through another delegate with its own startup flags.
                    if (!androidx.core.view.t_2.e) {
                        androidx.core.view.t_2.e = true
                        val aiSummaryBridge = AiSummaryBridge()
                        AiSummary.listeners.add(aiSummaryBridge)
                    }
                } finally {
                    Trace.endSection()
                }
            }
        }
    }


    /**
     * The second startup stage, guarded by the second flag with the same null-context and one-shot
     * rules as initCritical.
     */
    fun initAfterFirstFrame(context: Context?) {
        val wVar = target as ReflectiveInvoker?
        if (context != null) {
            if ((wVar!!.second as AtomicBoolean).compareAndSet(false, true)) {
                Trace.beginSection("startup.init_after_first_frame")

                try {
                    val a2 = androidx.localbroadcastmanager.content.b_2.b()
                    // The cast and start sit inside this try, so a wrong type or a start failure
                    // is only printed, and the consent, language and sync steps still run.
                    try {
                        val bVar = a2.b as RemoteConfig
                        bVar.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val oVar = ConsentManager.instance

                    // Only for this channel is consentRequested recomputed. It becomes true only
                    // when the stored preference is true and the app is no longer within its
                    // first-open window; other channels leave the field unchanged.
                    if ("yyb" == App.getChannel()) {
                        // 86400000 ms is one day
                        oVar.consentRequested =
                            oVar.prefs.getBoolean("cfg_v_c_able", false) && !ConsentManager.isInFirstOpenWindow(86400000L)
                    }
                    LanguageCatalog.load()
                    OnlineSttManager.getInstance()
                    // Cloud sync setup is handed to the TaskRunner instead of being run inline on
                    // the calling thread.
                    TaskRunner.instance.submit(CloudSyncInitializer())
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * The third stage, guarded by the third flag. Unlike the other two stages it opens no trace
     * section, and the plan catalog refresh uses App.appContext rather than the passed context.
     */
    fun initAnalytics(context: Context?) {
        val wVar = target as ReflectiveInvoker?
        if (context == null) return
        if ((wVar!!.third as AtomicBoolean).compareAndSet(false, true)) {
            val applicationContext = context.applicationContext

            AppHelper.getPlanCatalog(App.appContext).refresh()
            if (kotlin.jvm.internal.i_2.t()) {
                val prefsStore = PrefsStore.getInstance().prefs
                // The donation flag is only ever set to true here, and the write happens only when
                // it is still false.
                if (!prefsStore.getBoolean("ever_donated", false)) {
                    prefsStore.edit().putBoolean("ever_donated", true).apply()
                }
            }

            val eventLogger = EventLogger.getInstance()
            val adapter = eventLogger.adapter as MultiPurposeAdapter

            val registry = AnalyticsHub.registry
            if (applicationContext != null) {
                applicationContext.applicationContext
            }
            // Clears the user id on every registered tracker; any entry that is not a
            // FirebaseTracker throws ClassCastException and stops the loop.
            for (tracker in registry.trackers as List<*>) {
                (tracker as FirebaseTracker).analytics.setUserId(null)
            }
        }
    }

    /**
     * Only the root menu is reported to the window callback, and only while the delegate is open
     * and not marked handled. The method returns true for root and sub-menus alike.
     */
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        if (subMenu === subMenu.rootMenu) {
            val delegate = target as CompatDelegate
            if (delegate.isOpen) {
                val callback = delegate.window.callback
                if (callback != null && !delegate.isHandled) {
                    // 108 is the support action bar feature id
                    callback.onMenuOpened(108, subMenu)
                }
            }
        }
        return true
    }

    /**
     * Finds the panel that owns the menu: the root menu when a submenu is closing, the menu itself
     * otherwise. A submenu close first reports the panel closed with the root menu, then closes
     * the panel fully. A root close passes allMenusAreClosing through. A null panel list or no
     * match does nothing.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        val rootMenu: MenuBuilder?
        val newMenu: Boolean
        rootMenu = menu.rootMenu
        newMenu = rootMenu !== menu

        val delegate = target as CompatDelegate
        val searchedMenu = if (newMenu) rootMenu else menu
        val panels = delegate.panels
        val count = panels?.size ?: 0
        var panel: PanelState? = null
        for (index in 0 until count) {
            val candidate = panels!![index]
            if (candidate != null && candidate.menu === searchedMenu) {
                panel = candidate
                break
            }
        }

        if (panel != null) {
            if (newMenu) {
                delegate.dispatchPanelClosed(panel.featureId, panel, rootMenu)
                delegate.closePanel(panel, true)
            } else {
                delegate.closePanel(panel, allMenusAreClosing)
            }
        }
    }

    fun removeListener(listener: MediaListener?) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so removing holders inside the loop
        // neither throws nor skips entries. Every holder whose listener is the same object
        // (identity) is removed, duplicates included.
        val iterator: MutableIterator<Any?> = (target as CopyOnWriteArrayList<Any?>).iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next() as ListenerHolder?
            if (holder!!.listener === listener) {
                // The holder is marked released before removal, so code still holding a reference
                // to it can see that it has been dropped.
                holder.released = true
                (target as CopyOnWriteArrayList<Any?>).remove(holder)
            }
        }
    }

    companion object {
        @JvmStatic
        fun readResponse(b: RawResponse): AuthResult {
            val status_code = b.statusCode
            val body = b.body

            if (status_code != 200) {
                val requestId = RequestUtil.headerValue(b, "X-Dropbox-Request-Id")

                val error: DbxException = when (status_code) {
                    400 -> {
                        val dropbox_message = RequestUtil.errorMessage(b, requestId)
                        BadRequestException(requestId, dropbox_message)
                    }

                    401 -> {
                        val dropbox_message = RequestUtil.errorMessage(b, requestId)
                        // An empty 401 message skips parsing and reports TokenFailure.OTHER.
                        // Otherwise the error message string, not the raw body as for 403 and 422,
                        // is parsed as a wrapped token error.
                        if (dropbox_message.isEmpty()) {
                            InvalidAccessTokenException(requestId, dropbox_message, TokenFailure.OTHER)
                        } else {
                            try {
                                val deserializer = ErrorWrapperReader(TokenFailureSerializer.instance)
                                val response: Any? = try {
                                    val parser = JsonSupport.factory.createParser(dropbox_message)
                                    parser.nextToken()
                                    deserializer.read(parser)
                                } catch (exception: JsonParseException) {
                                    throw exception
                                } catch (exception: IOException) {
                                    // The parser reads an in-memory string, so any other I/O
                                    // failure is treated as impossible and escalated.
                                    throw IllegalStateException("Impossible I/O exception", exception)
                                }

                                InvalidAccessTokenException(
                                    requestId,
                                    dropbox_message,
                                    (response as ErrorWrapper<*>).error as TokenFailure
                                )
                            } catch (exception: JsonParseException) {
                                throw BadResponseException(
                                    requestId,
                                    "Bad JSON: " + exception.message,
                                    exception
                                )
                            }
                        }
                    }

                    // A 403 body is parsed into a wrapped access error; its user message text may
                    // be null. Malformed JSON becomes BadResponseException, and any other read
                    // failure becomes NetworkIOException.
                    403 -> {
                        try {
                            val deserializer_2 = ErrorWrapperReader(AccessFailureSerializer.instance)
                            val body_parser = JsonSupport.factory.createParser(body)

                            body_parser.nextToken()
                            val dropbox_exception = deserializer_2.read(body_parser) as ErrorWrapper<*>

                            AccessErrorException(
                                requestId,
                                dropbox_exception.userMessage?.text,
                                dropbox_exception.error as AccessFailure
                            )
                        } catch (jsone: JsonProcessingException) {
                            throw BadResponseException(
                                requestId,
                                "Bad JSON: " + jsone.message,
                                jsone
                            )
                        } catch (e: IOException) {
                            throw NetworkIOException(e)
                        }
                    }

                    // A 422 uses the same parse-and-wrap pattern as 403, with the root path error
                    // serializer.
                    422 -> {
                        try {
                            val deserializer_3 = ErrorWrapperReader(RootPathSerializer.instance)
                            val body_parser = JsonSupport.factory.createParser(body)

                            body_parser.nextToken()
                            val dropbox_exception = deserializer_3.read(body_parser) as ErrorWrapper<*>

                            PathRootErrorException(
                                requestId,
                                dropbox_exception.userMessage?.text,
                                dropbox_exception.error as RootPathError
                            )
                        } catch (jsone: JsonProcessingException) {
                            throw BadResponseException(
                                requestId,
                                "Bad JSON: " + jsone.message,
                                jsone
                            )
                        } catch (e: IOException) {
                            throw NetworkIOException(e)
                        }
                    }

                    // Retry-After is read as whole seconds, so "30" gives a 30-second
                    // RateLimitException. A non-integer value makes the branch yield a
                    // BadResponseException, which is thrown below rather than here.
                    429 -> try {
                        RateLimitException(
                            requestId,
                            null,
                            Integer.parseInt(RequestUtil.retryAfterHeader(b)).toLong(),
                            TimeUnit.SECONDS
                        )
                    } catch (exception: NumberFormatException) {
                        BadResponseException(
                            requestId,
                            "Invalid value for HTTP header: \"Retry-After\""
                        )
                    }

                    500 -> ServerException(requestId, null)

                    // A missing or blank header gives a RetryException without a delay. Only
                    // blankness is checked after trimming, so " 120" still fails to parse and
                    // yields BadResponseException, while "120" gives 120 seconds.
                    503 -> {
                        val retryAfter: String? = RequestUtil.headerValue(b, "Retry-After")
                        try {
                            if (retryAfter != null && !retryAfter.trim { it <= ' ' }.isEmpty()) {
                                RetryException(
                                    requestId,
                                    null,
                                    Integer.parseInt(retryAfter).toLong(),
                                    TimeUnit.SECONDS
                                )
                            } else {
                                RetryException(requestId, null)
                            }
                        } catch (exception: NumberFormatException) {
                            BadResponseException(
                                requestId,
                                "Invalid value for HTTP header: \"Retry-After\""
                            )
                        }
                    }

                    else -> BadResponseCodeException(
                        requestId,
                        "unexpected HTTP status code: $status_code: null",
                        status_code
                    )
                }

                // Each branch yields an exception value, including the fallback
                // BadResponseExceptions, and it is thrown here; exceptions thrown inside a branch
                // never reach this line.
                throw error
            }

            val reader = AuthResult.reader
            val result: Any? = try {
                try {
                    // JsonParseException is converted to JsonReadException, so the outer catch
                    // wraps it in BadResponseException together with the request id, which on this
                    // path is read only on failure. Other read failures become NetworkIOException.
                    reader.f(JsonSupport.factory.createParser(body))
                } catch (e: JsonParseException) {
                    throw JsonReadException.fromJackson(e)
                }
            } catch (e: JsonReadException) {
                val requestId = RequestUtil.headerValue(b, "X-Dropbox-Request-Id")
                throw BadResponseException(
                    requestId,
                    "error in response JSON: " + e.message,
                    e
                )
            } catch (e: IOException) {
                throw NetworkIOException(e)
            }
            return result as AuthResult
        }

        /**
         * A missing class becomes IllegalArgumentException. Each reflective construction failure
         * is rethrown as RuntimeException naming the class, and an instance that is not a
         * GlideModule is rejected with RuntimeException.
         */
        @JvmStatic
        fun loadGlideModule(className: String): GlideModule {
            val clazz: Class<*> = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }

            val module: Any = try {
                clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                rethrowModuleError(e, clazz)
            } catch (e: IllegalAccessException) {
                rethrowModuleError(e, clazz)
            } catch (e: NoSuchMethodException) {
                rethrowModuleError(e, clazz)
            } catch (e: InvocationTargetException) {
                rethrowModuleError(e, clazz)
            }

            if (module !is GlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $module")
            }
            return module
        }

        /**
         * Returning Nothing lets each catch branch above stand as a value of the `try` expression,
         * which Kotlin needs to type `module`.
         */
        @JvmStatic
        fun rethrowModuleError(
            e: ReflectiveOperationException,
            clazz: Class<*>
        ): Nothing {
            throw RuntimeException(
                "Unable to instantiate GlideModule implementation for $clazz", e
            )
        }
    }

    /**
     * Target must be a SignatureSource. Every signature of the provider package is converted to
     * bytes and placed in one inner list, which is wrapped as the single certificate set of the
     * query. No signatures still yields a singleton list holding an empty list. The lookup's
     * NameNotFoundException propagates to the caller.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun buildFontRequest(
        providerInfo: ProviderInfo,
        packageManager: PackageManager
    ): FontQuery {
        val query = providerInfo.authority
        val providerPackage = providerInfo.packageName

        val ex = target as SignatureSource

        val signature = ex.getSignatures(packageManager, providerPackage)

        val singletonList = ArrayList<ByteArray>()
        for (signatureValue in signature) {
            singletonList.add(signatureValue.toByteArray())
        }

        return FontQuery(
            Collections.singletonList<Any?>(singletonList),
            query,
            providerPackage,
            "emojicompat-emoji-font"
        )
    }

}
