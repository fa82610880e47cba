/*
 * Holds an abstract value encoder, plus a companion of static helpers for the media store, focus
 * geometry, JSON condition matching, reflective types, serialization and coroutine plumbing. In
 * the encoder, each element-level write first calls encodeElement with the descriptor and index
 * and then the matching primitive write; most primitive writes box their value into encodeValue,
 * which throws unless a subclass overrides it. Most media lookups try the audio table first and
 * then the generic external files table. Write, trash and delete consent is requested from the
 * system through intent senders whose answer arrives later in the activity's result. Companion
 * fields cache reflective lookups and hold tap and drawable-loading state that calls share; only
 * mediaEnabled is volatile.
 */
package app.adapters

import dramerex.JsonCondition
import dramerex.SdkVersion
import dramerex.ValueFormat

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.os.SystemClock
import android.os.Trace
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap

import androidx.core.view.i2_2

import app.ads.RandomAccessList

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.microsoft.identity.common.adal.internal.util.HashMapExtensions
import com.microsoft.identity.common.crypto.IKeyGenSpec
import com.microsoft.identity.common.java.logging.Logger
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.helper.cloudsync.SyncEnableResult

import app.analytics.BqGateway
import app.datastore.DelegatingDataStore
import app.datastore.FileProducerAdapter
import app.datastore.PreferencesCodec
import app.media.EmptyScanListener
import app.media.MediaStoreUtil
import app.media.ResultCallback
import app.media.ScanLatchListener
import app.media.ScanResultDispatcher
import app.sort.KeyedComparator
import app.storage.CorruptionHandlerAdapter
import app.ui2.SummaryCallback
import app.util2.AppUtils
import bits.BitLayout
import channels.Inbox
import channels.InboxImpl
import checks.Requirements
import androidx.core.content.ContextCompat
import contexts.ContextMerger
import coroutines.ActiveState
import coroutines.CancelAction
import coroutines.CancellableTask
import coroutines.CancellableTaskImpl
import coroutines.CompletedState
import coroutines.EventLoops
import coroutines.TaskScope
import coroutines.YieldMarker
import datastore.impl.CoordinatorFactory
import datastore.impl.DataStores
import datastore.impl.FileStorage
import descriptors.ElementDescriptors
import descriptors.TypeDescriptor
import androidx.appcompat.content.res.AppCompatResources
import dispatching.DispatchedTask
import dispatching.Markers
import dispatching.ThreadContexts
import encoders.NullableValues
import encoding.StructureEncoder
import encoding.ValueEncoder
import files.FileSupplier
import flows.FrameContinuation
import kotlinx.coroutines.ensureActive
import jsonformat.JsonSerializerContext
import jsonreader.ExtendedTextReader
import jsonreader.TextReader
import reflection.SuppressedAccess
import reflecttypes.ResolvedParameterizedType
import reflecttypes.TypeResolver
import androidx.core.content.res.ResourcesCompat
import rpc.CallContext
import rpc.ProviderRanking
import runtime.RuntimeVersion
import serial.SignalSource
import serializers.ElementListDescriptor
import serializers.KeyValueMapSerializer
import serializers.NullableSerializerWrapper
import serializers.TextSerializer
import settings.AppEnvironment
import spans.SpanHandle
import spans.SpanHandles
import androidx.appcompat.view.ContextThemeWrapper
import tracing.TraceKeys

import java.io.BufferedReader
import java.io.File
import java.io.PrintWriter
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException

/**
 * Acts as its own structure encoder: beginStructure and beginCollection return this and
 * endStructure does nothing, so nested objects are written through the same instance in call
 * order. A subclass sees each field as an encodeElement(descriptor, index) call followed by one
 * primitive write. It receives values by overriding encodeValue; without that override any
 * non-null value throws SerializationException.
 */
abstract class MediaUtils : ValueEncoder, StructureEncoder {

    /**
     * The index is recorded before the inline encoder is returned, so the caller writes the value
     * later through that encoder, which is this same instance.
     */
    override fun encodeInlineElement(descriptor: ElementListDescriptor, index: Int): ValueEncoder {
        encodeElement(descriptor, index)
        return encodeInline(descriptor.elementDescriptor(index))
    }

    /**
     * Always true, so properties still holding their default value are written anyway.
     */
    override fun shouldEncodeElementDefault(descriptor: TypeDescriptor): Boolean {
        return true
    }

    /**
     * Inline value classes get no wrapper and are written straight through this encoder.
     */
    override fun encodeInline(descriptor: TypeDescriptor): ValueEncoder {
        return this
    }

    override fun encodeShortElement(descriptor: ElementListDescriptor, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    override fun encodeByteElement(descriptor: ElementListDescriptor, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    /**
     * This and the other primitive writes box their argument into encodeValue, so a subclass can
     * handle every type in one override.
     */
    override fun encodeInt(value: Int) {
        encodeValue(value)
    }

    override fun encodeString(value: String) {
        encodeValue(value)
    }

    /**
     * Nothing needs closing, because beginStructure opens nothing.
     */
    override fun endStructure(descriptor: TypeDescriptor) {
    }

    override fun beginStructure(descriptor: TypeDescriptor): StructureEncoder {
        return this
    }

    override fun encodeNullableSerializableElement(
        descriptor: TypeDescriptor,
        index: Int,
        serializer: SignalSource,
        value: Any?
    ) {
        // The element index is emitted before the value; NullableValues then chooses between a
        // null write and the serializer.
        encodeElement(descriptor, index)
        NullableValues.encodeNullable(this, serializer, value)
    }

    override fun encodeIntElement(index: Int, value: Int, descriptor: TypeDescriptor) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    /**
     * Runs before every element write; the default ignores descriptor and index, which suits
     * encoders that only need values in order.
     */
    open fun encodeElement(descriptor: TypeDescriptor, index: Int) {
    }

    override fun encodeSerializableElement(
        descriptor: TypeDescriptor,
        index: Int,
        serializer: SignalSource,
        value: Any?
    ) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    /**
     * Default sink for boxed primitives; it throws with both the value class and the encoder class
     * in the message, so an encoder that forgets to override it fails on its first field.
     */
    open fun encodeValue(value: Any) {
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    override fun encodeDouble(value: Double) {
        encodeValue(value)
    }

    override fun encodeByte(value: Byte) {
        encodeValue(value)
    }

    /**
     * Hands control to the serializer, which calls back into the begin and encode methods of this
     * encoder.
     */
    override fun encodeSerializableValue(serializer: SignalSource, value: Any?) {
        serializer.serialize(this, value)
    }

    override fun encodeFloatElement(descriptor: TypeDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeBooleanElement(descriptor: TypeDescriptor, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    /**
     * Collections are treated exactly like structures, so no size is reported separately.
     */
    override fun beginCollection(descriptor: TypeDescriptor): StructureEncoder {
        return beginStructure(descriptor)
    }

    override fun encodeStringElement(index: Int, value: String, descriptor: TypeDescriptor) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    override fun encodeLongElement(descriptor: TypeDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeCharElement(descriptor: ElementListDescriptor, index: Int, value: Char) {
        encodeElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeDoubleElement(descriptor: TypeDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeLong(value: Long) {
        encodeValue(value)
    }

    /**
     * Null is rejected unless a subclass overrides this; encodeNotNullMark below does nothing to
     * match.
     */
    override fun encodeNull() {
        throw SerializationException("'null' is not supported by default")
    }

    override fun encodeShort(value: Short) {
        encodeValue(value)
    }

    override fun encodeBoolean(value: Boolean) {
        encodeValue(value)
    }

    override fun encodeFloat(value: Float) {
        encodeValue(value)
    }

    /**
     * Enums are written as their index, boxed into encodeValue as an Int, without consulting the
     * descriptor; reordering the constants changes the output, renaming them does not.
     */
    override fun encodeEnum(enumDescriptor: TypeDescriptor, index: Int) {
        encodeValue(index)
    }

    override fun encodeChar(value: Char) {
        encodeValue(value)
    }

    override fun encodeNotNullMark() {
    }

    companion object {

        @JvmField
        var cachedField: Field? = null

        @JvmField
        var cachedFieldFetched = false

        @JvmField
        var cachedClass: Class<*>? = null

        @JvmField
        var cachedClassFetched = false

        @JvmField
        var cachedClassMemberField: Field? = null

        @JvmField
        var cachedClassMemberFieldFetched = false

        @JvmField
        var cachedOtherField: Field? = null

        @JvmField
        var cachedOtherFieldFetched = false

        /**
         * Read reflectively from Trace.TRACE_TAG_APP and filled together with isTagEnabledMethod
         * on the first reflective call in isTraceEnabled.
         */
        @JvmField
        var traceTagAppValue = 0L

        /**
         * Cached reflective handle for Trace.isTagEnabled; while it is null, isTraceEnabled first
         * tries the public Trace.isEnabled.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        /**
         * Read and reset to zero by runIfTapSequenceComplete, which acts only when it equals 3.
         */
        @JvmField
        var tapCount = 0

        /**
         * Start time in elapsedRealtime milliseconds that runIfTapSequenceComplete compares
         * against a 3000 ms window.
         */
        @JvmField
        var tapStartTime = 0L

        /**
         * Set to false once the AppCompat drawable path throws NoClassDefFoundError, and never set
         * back here; volatile so other threads also stop trying that path.
         */
        @Volatile
        @JvmField
        var mediaEnabled = true

        /**
         * Loads a drawable resource from targetContext, themed when a theme is given; context is
         * only used to compare package names.
         */
        @JvmStatic
        fun loadVectorDrawable(context: Context, targetContext: Context, resId: Int, theme: Resources.Theme?): Drawable? {
            try {
                if (mediaEnabled) {
                    // Wrapping the target context in the theme lets theme attributes inside the
                    // resource resolve against it.
                    val themedContext = if (theme != null) ContextThemeWrapper(targetContext, theme) else targetContext
                    return AppCompatResources.getDrawable(themedContext, resId)
                }
            } catch (e: NoClassDefFoundError) {
                // Missing AppCompat classes disable this path for every later call; control then
                // falls through to the plain lookup below.
                mediaEnabled = false
            } catch (e: IllegalStateException) {
                // Rethrown when both contexts belong to the same package; for another package's
                // resources the load is retried through ContextCompat, without the theme.
                if (context.packageName == targetContext.packageName) {
                    throw e
                }
                return ContextCompat.getDrawable(targetContext, resId)
            } catch (e: Resources.NotFoundException) {
                // falls back to the plain resources lookup below
            }
            // Reached when AppCompat is disabled, missing, or cannot find the resource; with no
            // explicit theme the target context's own theme is used.
            val fallbackTheme = theme ?: targetContext.theme
            val resources = targetContext.resources
            return ResourcesCompat.getDrawable(resources, resId, fallbackTheme)
        }

        /**
         * Registers a recorded audio file with the media store and returns its uri, or null. From
         * API 29 the file is scanned and the row found by its path is patched with title, album,
         * duration and type flags; below 29 a complete row is inserted directly.
         */
        @JvmStatic
        fun insertAudioFile(context: Context, filePath: String, durationMs: Int): Uri? {
            if (Build.VERSION.SDK_INT >= 29) {
                // verifyMediaScan gives null for empty, rejected or app-private paths and when the
                // scan times out; in that case no row is touched.
                val audioUri = verifyMediaScan(context, filePath)
                if (audioUri != null) {
                    val mediaStoreId = getMediaIdByPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, filePath)
                    // -1 means no audio row matched the path; the updates are skipped but the
                    // scanned uri is still returned.
                    if (mediaStoreId != -1L) {
                        val titleValues = ContentValues().apply {
                            put("title", File(filePath).name)
                            put("album", "super recorder")
                        }
                        var duration = durationMs
                        if (duration == 0) {
                            // A zero duration is replaced by the helper's value for the path; if
                            // that is still not positive, the duration column is left unset.
                            duration = kotlin.jvm.internal.i_2.L(filePath).toInt()
                        }
                        if (duration > 0) {
                            titleValues.put("duration", duration)
                        }
                        // Ids of 0 are not updated; updateMediaRow tries the audio table first,
                        // then the files table.
                        if (mediaStoreId > 0) {
                            updateMediaRow(context, mediaStoreId, titleValues)
                        }
                        // The type flags go out in a second update, so a failure of the first
                        // update does not stop them.
                        val typeValues = ContentValues().apply {
                            put("is_ringtone", 0)
                            put("is_notification", 0)
                            put("is_alarm", 0)
                            put("is_music", 1)
                        }
                        if (mediaStoreId > 0) {
                            updateMediaRow(context, mediaStoreId, typeValues)
                        }
                    }
                }
                return audioUri
            } else {
                // Below API 29, insert failures are printed and reported as a null uri.
                return try {
                    context.contentResolver.insert(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        buildMediaContentValues(filePath)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }

        /**
         * Combines the type name, the type parameters and two rolling hashes over the elements,
         * one over their names and one over their kinds, each seeded at 1 with multiplier 31. With
         * no elements both rolling hashes stay 1, giving (result * 31 + 1) * 31 + 1. Null names or
         * kinds add 0, and element order changes the result. The element view is walked twice, so
         * it must be re-iterable.
         */
        @JvmStatic
        fun descriptorHashCode(descriptor: TypeDescriptor, typeParams: Array<TypeDescriptor>): Int {
            val result = descriptor.typeName.hashCode() * 31 + typeParams.contentHashCode()
            val elements = ElementDescriptors(descriptor)
            var namesHash = 1
            for (element in elements) {
                namesHash = namesHash * 31 + (element.typeName?.hashCode() ?: 0)
            }
            var kindsHash = 1
            for (element in elements) {
                kindsHash = kindsHash * 31 + (element.kind?.hashCode() ?: 0)
            }
            return (result * 31 + namesHash) * 31 + kindsHash
        }

        @JvmStatic
        fun asNonNullSerializer(serializer: SignalSource): SignalSource {
            // Returns the serializer unchanged when its descriptor already reports nullable;
            // otherwise it is wrapped in NullableSerializerWrapper.
            return if (serializer.descriptor.isNullable) serializer else NullableSerializerWrapper(serializer)
        }

        @JvmStatic
        fun stringMapSerializer(valueSerializer: SignalSource): KeyValueMapSerializer {
            // Keys always use the shared text serializer; only the value serializer varies.
            return KeyValueMapSerializer(TextSerializer.INSTANCE, valueSerializer)
        }

        @JvmStatic
        fun stackTraceToString(throwable: Exception): String {
            // Renders the full printed trace, causes included, into a string; the flush makes sure
            // everything the PrintWriter holds reaches the StringWriter before toString.
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            throwable.printStackTrace(printWriter)
            printWriter.flush()
            return writer.toString()
        }

        /**
         * Calls clone() reflectively on any Cloneable object; null gives null. getMethod finds
         * only a public clone, so a class that keeps Object's protected clone ends in
         * NoSuchMethodError. A CloneNotSupportedException thrown inside clone is rethrown as is;
         * any other thrown cause is wrapped in Error.
         */
        @JvmStatic
        @Throws(CloneNotSupportedException::class)
        fun cloneReflectively(obj: Any?): Any? {
            if (obj == null) {
                return null
            }
            if (obj !is Cloneable) {
                throw CloneNotSupportedException()
            }
            val cloneMethod = try {
                obj.javaClass.getMethod("clone")
            } catch (e: NoSuchMethodException) {
                throw NoSuchMethodError(e.message)
            }
            try {
                return cloneMethod.invoke(obj)
            } catch (e: InvocationTargetException) {
                val cause = e.cause
                if (cause is CloneNotSupportedException) {
                    throw cause
                }
                throw Error("Unexpected exception", cause)
            } catch (e: IllegalAccessException) {
                throw IllegalAccessError(e.message)
            }
        }

        @JvmStatic
        fun syncResultToString(syncResult: SyncEnableResult): String? {
            // Maps failure-like results to short analytics labels; SUCCESS and any other value
            // give null.
            return when (syncResult) {
                SyncEnableResult.SUCCESS_WITH_WARNINGS -> "partial_warning"
                SyncEnableResult.AUTH_INVALID -> "auth_invalid"
                SyncEnableResult.PROVIDER_UNSUPPORTED -> "provider_unsupported"
                SyncEnableResult.FAILED -> "sync_failed"
                else -> null
            }
        }

        @JvmStatic
        fun getAudioIdByPath(path: String): Long {
            // Looks in the audio table first and, when it has no row for the path, in the generic
            // external files table; -1 when neither has one.
            val audioId = getMediaIdByPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, path)
            return if (audioId != -1L) {
                audioId
            } else {
                getMediaIdByPath(MediaStore.Files.getContentUri("external"), path)
            }
        }

        /**
         * Returns the _id of the first row whose _data equals path, querying through the
         * application context rather than a caller's. A null cursor, an empty result and any query
         * exception all give -1.
         */
        @JvmStatic
        fun getMediaIdByPath(contentUri: Uri, path: String): Long {
            try {
                App.appContext
                    .contentResolver.query(contentUri, arrayOf("_id"), "_data=?", arrayOf(path), null).use { cursor: Cursor? ->
                    if (cursor == null) {
                        return -1L
                    }
                    // The loop returns on the first row; later rows are ignored.
                    while (cursor.moveToNext()) {
                        return cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                    }
                }
            } catch (e: Exception) {
                return -1L
            }
            return -1L
        }

        @JvmStatic
        fun getMediaPathById(id: Long, contentUri: Uri): String? {
            // Counterpart of getMediaIdByPath: returns _data for the row with this id, or null on
            // a null cursor, no row or any exception.
            try {
                App.appContext.contentResolver.query(
                    contentUri,
                    arrayOf("_data"),
                    "_id=?",
                    arrayOf(id.toString() + ""),
                    null
                ).use { cursor: Cursor? ->
                    if (cursor == null) {
                        return null
                    }
                    while (cursor.moveToNext()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                    }
                }
            } catch (e: Exception) {
                return null
            }
            return null
        }

        @JvmStatic
        fun getMediaPath(id: Long): String? {
            // Audio table first, then the files table when the first lookup yields null.
            val path = getMediaPathById(id, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
            return path ?: getMediaPathById(id, MediaStore.Files.getContentUri("external"))
        }

        /**
         * Gap along the direction of travel between the near edges of source and dest, clamped at
         * zero. For FOCUS_DOWN with source bottom 100 and dest top 150 the result is 50; a dest
         * starting at 80, overlapping the source, gives 0. Other directions throw
         * IllegalArgumentException.
         */
        @JvmStatic
        fun getDirectionalDistance(direction: Int, source: Rect, dest: Rect): Int {
            val scoreEdge: Int
            scoreEdge = when (direction) {
                View.FOCUS_DOWN -> dest.top
                View.FOCUS_LEFT -> source.left
                View.FOCUS_RIGHT -> dest.left
                View.FOCUS_UP -> source.top
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }

            val sourceEdge = when (direction) {
                View.FOCUS_DOWN -> source.bottom
                View.FOCUS_LEFT -> dest.right
                View.FOCUS_RIGHT -> source.right
                View.FOCUS_UP -> dest.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }

            return Math.max(0, (scoreEdge - sourceEdge))
        }

        /**
         * Updates the display name and mime type of an existing media row to match newPath, then
         * scans both paths. Only positive ids are tried; an extension without a known mime type,
         * an update touching no rows, or any exception returns false.
         */
        @JvmStatic
        fun renameMediaFile(context: Context, oldPath: String, mediaId: Long, newPath: String): Boolean {
            if (mediaId > 0) {
                try {
                    val extension = AppUtils.getExtensionWithoutDot(newPath)
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                    if (mimeType == null) {
                        return false
                    }
                    val values = ContentValues()
                    val newFile = File(newPath)
                    values.put("_display_name", newFile.name)
                    values.put("mime_type", mimeType)
                    // From API 29 the pending flag is cleared in the same update.
                    if (Build.VERSION.SDK_INT >= 29) {
                        values.put("is_pending", 0)
                    }
                    val updatedRows = updateMediaRow(context, mediaId, values)
                    if (updatedRows > 0) {
                        scanMediaFiles(context, newPath, oldPath)
                        return true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return false
        }

        /**
         * Applies values to the row with this id in the audio table; if that changes nothing or
         * throws, the same update is tried on the generic external files table. Returns the row
         * count from whichever attempt answered, or 0 when the second attempt throws.
         */
        @JvmStatic
        fun updateMediaRow(context: Context, id: Long, values: ContentValues): Int {
            val resolver = context.contentResolver
            try {
                val updatedRows = resolver.update(
                    ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id),
                    values, null, null
                )
                if (updatedRows > 0) {
                    return updatedRows
                }
            } catch (e: Exception) {
                // retried below against the generic files table
            }
            return try {
                resolver.update(
                    ContentUris.withAppendedId(
                        MediaStore.Files.getContentUri("external"), id
                    ),
                    values, null, null
                )
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

        /**
         * Masks value, shifts it left by one less than BitLayout.shift and adds BitLayout.base.
         * For value 0b1011 and mask 0b0011 only 0b11 survives the mask; with a shift of 3 it moves
         * left by 2 to 0b1100 before base is added.
         */
        @JvmStatic
        fun encodeBits(value: Long, mask: Long): Long {
            return BitLayout.base + ((value and mask) shl (BitLayout.shift - 1))
        }

        /**
         * Builds a file-backed preferences store: the shared codec and coordinator factory, plus a
         * producer adapted from fileSupplier, go into FileStorage. DataStores.create combines that
         * storage with the corruption handler, migrations and scope, and the result is wrapped in
         * two DelegatingDataStore layers.
         */
        @JvmStatic
        fun createPreferenceDataStore(
            corruptionHandler: CorruptionHandlerAdapter?,
            migrations: List<Any?>,
            scope: TaskScope,
            fileSupplier: FileSupplier
        ): DelegatingDataStore {
            val codec = PreferencesCodec.INSTANCE
            val fileProducer = FileProducerAdapter(fileSupplier)
            val coordinators = CoordinatorFactory.INSTANCE
            val store = DataStores.create(FileStorage(codec, coordinators, fileProducer), corruptionHandler, migrations, scope)
            val dataStore = DelegatingDataStore(store)
            return DelegatingDataStore(dataStore)
        }

        /**
         * True only when the first row matching filePath in contentUri has an owner_package_name
         * equal to this activity's package. A null cursor, no row, a missing column or any
         * exception gives false.
         */
        @JvmStatic
        fun isFileOwnedByPackage(activity: Activity, contentUri: Uri, filePath: String): Boolean {
            val projection = arrayOf("owner_package_name")
            val selectionArgs = arrayOf(filePath)
            try {
                activity.contentResolver.query(contentUri, projection, "_data=?", selectionArgs, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val ownerIndex = cursor.getColumnIndex("owner_package_name")
                        if (ownerIndex != -1) {
                            return activity.packageName == cursor.getString(ownerIndex)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        @JvmStatic
        fun isOwnedByThisApp(activity: Activity, filePath: String): Boolean {
            // The generic files table is queried only when the audio table does not report
            // ownership.
            return isFileOwnedByPackage(activity, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, filePath) ||
                    isFileOwnedByPackage(activity, MediaStore.Files.getContentUri("external"), filePath)
        }

        /** Scans one file and waits (off the main thread) for its media uri; null on failure. */
        @JvmStatic
        fun scanFileForUri(context: Context, path: String): Uri? {
            val latch = java.util.concurrent.CountDownLatch(1)
            var result: Uri? = null
            MediaScannerConnection.scanFile(context, arrayOf(path), null) { _, uri ->
                result = uri
                latch.countDown()
            }
            latch.await(10, java.util.concurrent.TimeUnit.SECONDS)
            return result
        }

        /**
         * Reports a media id for path through resultCallback. When a row is already known by path,
         * a write-consent request with code 1110 is launched, and the callback gets the id as soon
         * as the request starts, before the user answers, or -1 if it could not start. Without a
         * row the file is scanned first, and ScanResultDispatcher takes over with the same
         * activity, callback and path.
         */
        @JvmStatic
        fun resolveMediaUri(activity: Activity, resultCallback: ResultCallback, path: String) {
            val mediaId = getAudioIdByPath(path)
            if (mediaId != -1L) {
                if (requestWritePermission(activity, mediaId, 1110)) {
                    resultCallback.onResult(mediaId)
                } else {
                    resultCallback.onResult(-1L)
                }
                return
            }
            MediaScannerConnection.scanFile(
                activity,
                arrayOf(path),
                null,
                ScanResultDispatcher(activity, resultCallback, path)
            )
        }

        /**
         * Launches the system write-consent dialog for one audio id and reports whether it was
         * launched; the user's answer arrives later in the activity result for requestCode. Ids of
         * 0 or less, a null resolver or any exception give false. MediaStore.createWriteRequest
         * exists from API 30.
         */
        @JvmStatic
        fun requestWritePermission(activity: Activity, mediaId: Long, requestCode: Int): Boolean {
            val ids = ArrayList<Long>(1)
            ids.add(mediaId)
            if (ids.size != 0) {
                val uris = ArrayList<Uri>(ids.size)
                for (id in ids) {
                    if (id <= 0L) {
                        continue
                    }
                    uris.add(MediaStoreUtil.getAudioContentUri(id))
                }
                if (!uris.isEmpty()) {
                    val resolver = activity.contentResolver
                    if (resolver != null) {
                        try {
                            activity.startIntentSenderForResult(
                                MediaStore.createWriteRequest(resolver, uris).intentSender,
                                requestCode, Intent(), 0, 0, 0
                            )
                            return true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            return false
        }

        /**
         * Launches one system consent request for all positive ids: a permanent delete when
         * permanent is true, otherwise a trash request that trashes or restores depending on
         * trashed. Returns false for a null or empty list, no positive ids, a null resolver or a
         * failed launch; true only means the dialog was started.
         */
        @JvmStatic
        fun requestDeleteOrTrash(
            activity: Activity,
            ids: List<Long>?,
            requestCode: Int,
            permanent: Boolean,
            trashed: Boolean
        ): Boolean {
            if (ids == null || ids.size == 0) {
                return false
            }
            val uris = ArrayList<Uri>(ids.size)
            for (id in ids) {
                if (id > 0) {
                    uris.add(MediaStoreUtil.getAudioContentUri(id))
                }
            }
            if (uris.isEmpty()) {
                return false
            }
            val resolver = activity.contentResolver ?: return false
            try {
                val sender = if (permanent) MediaStore.createDeleteRequest(resolver, uris)
                else MediaStore.createTrashRequest(resolver, uris, trashed)
                activity.startIntentSenderForResult(
                    sender.intentSender,
                    requestCode, Intent(), 0, 0, 0
                )
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        /**
         * Asks the system to move the positive ids to the trash (or back); returns the ids the
         * request was launched for, or null when nothing was launched.
         */
        @JvmStatic
        fun filterDeletableIds(activity: Activity, ids: List<Long>?, requestCode: Int, trashed: Boolean): List<Long>? {
            // A null list gives null. If every id is 0 or less, the filtered list is empty,
            // requestDeleteOrTrash rejects it, and the result is null too.
            val deletable = ids?.filter { it > 0 } ?: return null
            return if (requestDeleteOrTrash(activity, deletable, requestCode, false, trashed)) deletable else null
        }

        /**
         * Reports whether app tracing is on. While no reflective handle is cached, Trace.isEnabled
         * is called directly; where that method is missing the error is swallowed. The reflective
         * path then reads TRACE_TAG_APP and isTagEnabled once and caches both in the companion.
         */
        @JvmStatic
        fun isTraceEnabled(): Boolean {
            try {
                if (isTagEnabledMethod == null) {
                    return Trace.isEnabled()
                }
            } catch (ignored: NoSuchMethodError) {
            } catch (ignored: NoClassDefFoundError) {
            }

            var enabled = false
            try {
                if (isTagEnabledMethod == null) {
                    val field = Trace::class.java.getField("TRACE_TAG_APP")
                    traceTagAppValue = field.getLong(null)
                    isTagEnabledMethod =
                        Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                // An exception thrown inside isTagEnabled is unwrapped and rethrown as a
                // RuntimeException; reflection failures are only logged and leave the result
                // false.
                enabled = isTagEnabledMethod!!.invoke(null, traceTagAppValue) as Boolean
            } catch (e: Exception) {
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    } else {
                        throw RuntimeException(cause)
                    }
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
            }
            return enabled
        }

        /**
         * Attaches exception to t as suppressed. Self-suppression is skipped because
         * Throwable.addSuppressed rejects it with IllegalArgumentException. When RuntimeVersion
         * reports a level below 19, the reflective helper is used if present; without it the
         * exception is dropped silently.
         */
        @JvmStatic
        fun addSuppressedCompat(t: Throwable, exception: Throwable) {
            if (t === exception) {
                return
            }
            val level = RuntimeVersion.level
            if (level != null && level < 19) {
                val helperMethod = SuppressedAccess.addSuppressedMethod
                if (helperMethod != null) {
                    helperMethod.invoke(t, exception)
                }
                return
            }
            t.addSuppressed(exception)
        }

        /**
         * Deletes the row with this id from the audio table and falls back to the files table when
         * nothing was deleted or the first attempt threw. Ids of 0 or less are refused; true only
         * when some row was removed.
         */
        @JvmStatic
        fun deleteMediaById(context: Context, mediaId: Long): Boolean {
            if (mediaId <= 0) {
                return false
            }
            val resolver = context.contentResolver
            var deletedRows = 0
            try {
                deletedRows =
                    resolver.delete(
                        ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaId
                        ), null, null
                    )
                if (deletedRows > 0) {
                    return true
                }
            } catch (e: Exception) {
                // retried below against the generic files table
            }
            try {
                deletedRows =
                    resolver.delete(
                        ContentUris.withAppendedId(
                            MediaStore.Files.getContentUri("external"), mediaId
                        ), null, null
                    )
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            return deletedRows > 0
        }

        /**
         * Queues the paths for scanning without waiting. The application context is passed, so the
         * scan does not hold on to the caller's context; an empty call does nothing.
         */
        @JvmStatic
        fun scanMediaFiles(context: Context, vararg paths: String) {
            if (paths.isEmpty()) {
                return
            }
            MediaScannerConnection.scanFile(
                context.applicationContext,
                paths,
                null,
                EmptyScanListener()
            )
        }

        @JvmStatic
        fun isSyncEnableSuccess(syncEnableResult: SyncEnableResult): Boolean {
            // Success with warnings also counts as success.
            return syncEnableResult == SyncEnableResult.SUCCESS || syncEnableResult == SyncEnableResult.SUCCESS_WITH_WARNINGS
        }

        /**
         * Formats value after applying the optional multiplier, with US digits and no trailing
         * zeros. With decimalPlaces set, the value is truncated toward zero, not rounded: 3.14159
         * with 2 places becomes 314.159, then 314, then 3.14, printed as "3.14". With a step
         * instead, 17 with step 5 becomes 3 steps, 15.0, printed "15.00000" and stripped to "15".
         * Otherwise non-integral doubles print with 5 places.
         */
        @JvmStatic
        fun formatNumber(value: Double, format: ValueFormat): String {
            val scaledValue = value * (if (format.hasMultiplier()) format.multiplier else 1.0)
            var decimalPlaces = 5
            val normalizedValue: Number
            if (format.hasDecimalPlaces()) {
                // A negative count keeps the default of 5 printed places, but the truncation
                // factor is still computed from it.
                if (format.decimalPlaces >= 0) {
                    decimalPlaces = format.decimalPlaces
                }
                val factor = Math.pow(10.0, format.decimalPlaces.toDouble())
                normalizedValue = ((scaledValue * factor).toLong()) / factor
            } else if (format.hasStep()) {
                val increment = format.step
                normalizedValue = ((scaledValue / increment).toLong()) * increment
            } else if (scaledValue == Math.floor(scaledValue)) {
                normalizedValue = i2_2.U(scaledValue)
            } else {
                normalizedValue = scaledValue
            }

            // Double and Float print with decimalPlaces digits; any other Number prints as an
            // integer with %d.
            var formatted = when (normalizedValue) {
                is Double -> String.format(
                    Locale.US,
                    "%." + decimalPlaces + "f",
                    normalizedValue
                )

                is Float -> String.format(
                    Locale.US,
                    "%." + decimalPlaces + "f",
                    normalizedValue
                )

                else -> String.format(Locale.US, "%d", normalizedValue)
            }

            // drops trailing zeros and a dangling decimal point
            if (formatted.contains(".")) {
                formatted = (formatted.replace(Regex("0*$"), "")).replace(Regex("\\.$"), "")
            }
            return formatted
        }

        /**
         * Returns the available service providers as an unmodifiable list, highest-ranked first.
         * When Android classes can be loaded, each listed subtype is built through its public
         * no-argument constructor; otherwise ServiceLoader discovery is used.
         */
        @JvmStatic
        fun loadSortedServices(
            serviceInterface: Class<*>,
            subtypeList: List<Class<*>>,
            classLoader: ClassLoader?,
            ranking: ProviderRanking
        ): List<Any?> {
            val services: Iterable<*>
            if (isAndroidClassAvailable(classLoader)) {
                val instances = ArrayList<Any?>()
                services = instances
                for (subtype in subtypeList) {
                    var instance: Any? = null
                    try {
                        val subCast = subtype.asSubclass(serviceInterface)
                        instance = subCast.getConstructor().newInstance()
                    } catch (e: ClassCastException) {
                        // providers that do not implement the interface are skipped
                    } catch (e: Throwable) {
                        // Any other construction failure, errors included, aborts the whole load
                        // with a ServiceConfigurationError naming the subtype.
                        throw ServiceConfigurationError(
                            String.format(
                                "Provider %s could not be instantiated %s",
                                subtype.name,
                                e
                            ), e
                        )
                    }

                    if (instance == null) {
                        continue
                    }

                    instances.add(instance)
                }
            } else {
                val discovered = ServiceLoader.load(serviceInterface, classLoader)
                // If the given class loader finds no providers, discovery is retried with the
                // default loader.
                services = if (!discovered.iterator().hasNext()) {
                    ServiceLoader.load(serviceInterface)
                } else {
                    discovered
                }
            }
            val result = ArrayList<Any?>()
            for (service in services) {
                // Providers that the ranking reports as unavailable are dropped before sorting.
                if (!ranking.isAvailable(service)) {
                    continue
                }
                result.add(service)
            }
            // reverseOrder flips KeyedComparator's order, so higher keys come first.
            Collections.sort(result, Collections.reverseOrder(KeyedComparator(ranking, 2)))
            return Collections.unmodifiableList<Any?>(result)
        }

        @JvmStatic
        fun isAndroidClassAvailable(classLoader: ClassLoader?): Boolean {
            try {
                // Probes for android.app.Application without initializing it; any lookup exception
                // is taken to mean a non-Android runtime.
                Class.forName("android.app.Application", false, classLoader)
                return true
            } catch (ignored: Exception) {
                return false
            }
        }

        /**
         * Scans a file into the media store and waits up to 3000 ms for its uri. Empty paths,
         * paths the helper rejects and paths inside this app's external data directory return null
         * without a scan. The listener receives the reference and the latch; whatever it stored by
         * the deadline is returned, so a slow scan gives null.
         */
        @JvmStatic
        fun verifyMediaScan(context: Context, filePath: String): Uri? {
            if (TextUtils.isEmpty(filePath) || !com.google.android.gms.internal.measurement.a_2.t(filePath)) {
                return null
            }
            // The parent of getExternalFilesDir(null) is this app's own directory on external
            // storage; when that is unavailable, any path containing /Android/data/ is treated as
            // private.
            val externalFilesDir = context.getExternalFilesDir(null)
            if (externalFilesDir == null) {
                if (filePath.contains("/Android/data/")) {
                    return null
                }
            } else {
                val rootPath = externalFilesDir.parent
                if (rootPath != null && filePath.startsWith(rootPath + "/")) {
                    return null
                }
            }
            try {
                val result = AtomicReference<Uri?>()
                val latch = CountDownLatch(1)
                val mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(AppUtils.getExtensionWithoutDot(filePath))
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(filePath),
                    if (mimeType == null) null else arrayOf(mimeType),
                    ScanLatchListener(result, latch)
                )
                latch.await(3000, TimeUnit.MILLISECONDS)
                return result.get()
            } catch (ignored: InterruptedException) {
                // The interrupt flag is restored so callers can still see the interruption; null
                // is returned.
                Thread.currentThread().interrupt()
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
            return null
        }

        /**
         * Sends one analytics flow event for an OAuth step in the cloud sync settings. The
         * provider is normalized, or "none" when absent. The "oauth" error category and the error
         * text are sent only when stage is exactly "fail"; for other stages the error is not sent.
         */
        @JvmStatic
        fun logCloudSyncOAuth(provider: String?, stage: String, error: String?) {
            val normalizedProvider = normalizeCloudProvider(provider)
            var cloudProvider = normalizedProvider
            if (normalizedProvider == null) {
                cloudProvider = "none"
            }
            val isStageFail = "fail" == stage
            BqGateway.logFlowAction(
                "cloud_sync",
                "cloud_sync_flow",
                "oauth_authorize",
                "settings_cloud_sync",
                null,
                null,
                null,
                stage,
                if (isStageFail) "oauth" else null,
                if (isStageFail) error else null,
                null,
                null,
                BqGateway.bundleOf("cloud_provider", cloudProvider),
                null
            )
        }

        @JvmStatic
        fun getRatePreference(context: Context, key: String?, defaultValue: Any?): Any? {
            // Reads from rate_shared_prefs with the getter chosen by defaultValue's runtime type;
            // a null or unsupported default returns null without reading. SharedPreferences throws
            // ClassCastException when the key holds another type.
            val sharedPreferences = context.getSharedPreferences("rate_shared_prefs", 0)
            return when (defaultValue) {
                is Int -> sharedPreferences.getInt(key, defaultValue)
                is Boolean -> sharedPreferences.getBoolean(key, defaultValue)
                is Float -> sharedPreferences.getFloat(key, defaultValue)
                is Long -> sharedPreferences.getLong(key, defaultValue)
                is String -> sharedPreferences.getString(key, defaultValue)
                is Set<*> -> sharedPreferences.getStringSet(key, defaultValue as Set<String?>?)
                else -> null
            }
        }

        /**
         * Writes one value into rate_shared_prefs according to its runtime type and commits it
         * asynchronously with apply. A null value or an unsupported type writes nothing, though
         * apply still runs.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun saveRatePreference(context: Context, key: String, value: Any?) {
            val keys = arrayOf(key)
            val values = arrayOf<Any?>(value)
            val editor = context.getSharedPreferences("rate_shared_prefs", 0).edit()
            for (index in keys.indices) {
                val obj = values[index] ?: continue
                val cls: Class<*> = obj.javaClass
                if (cls == Int::class.javaObjectType || cls == Int::class.javaPrimitiveType) {
                    editor.putInt(keys[index], obj as Int)
                } else if (cls == Boolean::class.javaObjectType || cls == Boolean::class.javaPrimitiveType) {
                    editor.putBoolean(keys[index], obj as Boolean)
                } else if (cls == Float::class.javaObjectType || cls == Float::class.javaPrimitiveType) {
                    editor.putFloat(keys[index], obj as Float)
                } else if (cls == Long::class.javaObjectType || cls == Long::class.javaPrimitiveType) {
                    editor.putLong(keys[index], obj as Long)
                } else if (cls == String::class.java) {
                    editor.putString(keys[index], obj as String)
                } else {
                    // A non-empty list is stored as a string set, so duplicates collapse and order
                    // is lost: ["a", "b", "a"] is saved as {"a", "b"}. Empty lists and sets leave
                    // the stored value untouched.
                    if (obj is List<*>) {
                        val list = obj
                        if (!list.isEmpty()) {
                            val strSet = HashSet<Any?>()
                            var position = 0
                            while (position < list.size) {
                                strSet.add(list[position])
                                position++
                            }
                            editor.putStringSet(keys[index], strSet as Set<String>)
                            continue
                        }
                    }
                    if (obj is Set<*>) {
                        val set = obj as Set<String>
                        if (!set.isEmpty()) {
                            editor.putStringSet(keys[index], set)
                        }
                    }
                }
            }
            editor.apply()
        }

        /**
         * Returns the span handle stored in the current call context under TraceKeys.CURRENT. The
         * context must be non-null. When the entries are missing or hold nothing for the key, the
         * key's c value is used, and if that is null too, SpanHandles.DEFAULT.
         */
        @JvmStatic
        fun getCurrentLanguage(): SpanHandle {
            val context = CallContext.current()
            val key = TraceKeys.CURRENT
            Requirements.checkNotNull(context, "context")
            val entries = context.entries
            val found = entries?.get(key.hashCode(), 0, key)
            val value = (found ?: key.c) as SpanHandle?
            return value ?: SpanHandles.DEFAULT
        }

        /**
         * Applies the locale chosen in AppEnvironment to the context's resources and to the JVM
         * default; a null context or no chosen locale changes nothing.
         */
        @JvmStatic
        fun applyStoredLocale(context: Context?) {
            if (context == null) {
                return
            }
            val selectedLocale = AppEnvironment.getInstance().locale
            if (selectedLocale != null) {
                val resources = context.resources
                val configuration = resources.configuration
                configuration.setLocale(selectedLocale)
                val version: Int = Build.VERSION.SDK_INT
                configuration.setLocales(LocaleList(selectedLocale))
                Locale.setDefault(selectedLocale)
                if (version >= 25) {
                    context.createConfigurationContext(configuration)
                }
                // updateConfiguration changes the existing Resources in place, so strings loaded
                // through this context afterwards use the new locale.
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
        }

        /**
         * Sets is_trashed to 1 or 0 on the row directly, using updateMediaRow's audio-then-files
         * fallback; ids of 0 or less return false without a query.
         */
        @JvmStatic
        fun setMediaTrashed(context: Context, mediaId: Long, trashed: Boolean): Boolean {
            if (mediaId <= 0) {
                return false
            }
            val values = ContentValues()
            values.put("is_trashed", if (trashed) 1 else 0)
            return updateMediaRow(context, mediaId, values) > 0
        }

        /**
         * Tells whether candidate lies in the direction from source: its leading edge must be
         * beyond the source's and its far edge must reach past the source's. For FOCUS_DOWN with
         * source top 0 and bottom 100, a candidate spanning 50 to 150 qualifies, while one
         * spanning 10 to 90 fails because 100 < 90 is false.
         */
        @JvmStatic
        fun isCandidateInDirection(direction: Int, source: Rect, candidate: Rect): Boolean {
            when (direction) {
                View.FOCUS_DOWN -> return (source.top < candidate.top || source.bottom <= candidate.top) && source.bottom < candidate.bottom
                View.FOCUS_LEFT -> return (source.right > candidate.right || source.left >= candidate.right) && source.left > candidate.left
                View.FOCUS_RIGHT -> return (source.left < candidate.left || source.right <= candidate.left) && source.right < candidate.right
                View.FOCUS_UP -> return (source.bottom > candidate.bottom || source.top >= candidate.bottom) && source.top > candidate.top
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * True when the two rects overlap on the axis across the direction. Edges count, so for
         * FOCUS_DOWN a source spanning x 0 to 100 and a candidate spanning 100 to 200 overlap.
         */
        @JvmStatic
        fun isInDirectionBeam(direction: Int, source: Rect, candidate: Rect): Boolean {
            when (direction) {
                View.FOCUS_DOWN, View.FOCUS_UP -> return candidate.right >= source.left && candidate.left <= source.right
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> return candidate.bottom >= source.top && candidate.top <= source.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Distance between the centers on the axis across the direction, using integer halves. For
         * FOCUS_UP with source left 0, width 100 and destination left 150, width 50, the centers
         * are 50 and 175, giving 125.
         */
        @JvmStatic
        fun getCenterDistance(direction: Int, source: Rect, destination: Rect): Int {
            when (direction) {
                View.FOCUS_DOWN, View.FOCUS_UP -> {
                    val destCenter = destination.left + destination.width() / 2
                    val sourceCenter = source.left + source.width() / 2
                    return Math.abs(destCenter - sourceCenter)
                }

                View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
                    val destCenter = destination.top + destination.height() / 2
                    val sourceCenter = source.top + source.height() / 2
                    return Math.abs(destCenter - sourceCenter)
                }

                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Builds a complete insert row for the path below API 29: the data path, title and display
         * name from the file name, the size, a fixed album and the type flags. The mime type is
         * added only when the extension maps to one; File.length gives 0 for a missing file.
         */
        @JvmStatic
        fun buildMediaContentValues(filePath: String): ContentValues {
            val file = File(filePath)
            val fileName = file.name
            val extension = AppUtils.getExtensionWithoutDot(fileName)
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            val values = ContentValues()
            values.put("_data", filePath)
            values.put("title", fileName)
            values.put("_size", file.length())
            if (!TextUtils.isEmpty(mimeType)) {
                values.put("mime_type", mimeType)
            }
            values.put("_display_name", fileName)
            values.put("album", "super recorder")
            values.put("is_ringtone", 0)
            values.put("is_notification", 0)
            values.put("is_alarm", 0)
            values.put("is_music", 1)
            return values
        }

        // True when the candidate lies in the direction beam and the current best does not,
        // unless the best one is still clearly closer along the direction.
        @JvmStatic
        fun isBetterCandidate(direction: Int, source: Rect, candidate: Rect, bestCandidate: Rect): Boolean {
            val candidateInBeam = isInDirectionBeam(direction, source, candidate)
            val bestInBeam = isInDirectionBeam(direction, source, bestCandidate)

            // Only a candidate in the beam can beat a best outside it. If the best does not lie
            // wholly beyond the source edge, the candidate wins at once. For FOCUS_DOWN with
            // source bottom 100, best spanning 120 to 300 and candidate top 150: 100 > 120 is
            // false, so the candidate's gap of 50 is compared with the best's far-edge distance of
            // 200, and the candidate wins.
            if (!bestInBeam && candidateInBeam) {
                when (direction) {
                    View.FOCUS_LEFT -> if (source.left < bestCandidate.right) return true
                    View.FOCUS_UP -> if (source.top < bestCandidate.bottom) return true
                    View.FOCUS_RIGHT -> if (source.right > bestCandidate.left) return true
                    View.FOCUS_DOWN -> if (source.bottom > bestCandidate.top) return true
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
                    val candidateDistance = getDirectionalDistance(direction, source, candidate)
                    val bestFarEdgeDistance = when (direction) {
                        View.FOCUS_LEFT -> source.left - bestCandidate.left
                        View.FOCUS_UP -> source.top - bestCandidate.top
                        View.FOCUS_RIGHT -> bestCandidate.right - source.right
                        View.FOCUS_DOWN -> bestCandidate.bottom - source.bottom
                        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    }
                    return candidateDistance < Math.max(1, bestFarEdgeDistance)
                }
                // Left and right reach this point after the edge check, and the candidate wins
                // without a distance comparison.
                return true
            }
            return false
        }

        /**
         * Returns the first reason a view cannot be seen, checked in this order: detached, gone,
         * invisible, any other non-visible value, fully transparent; null when none applies.
         * Parent visibility and clipping are not examined.
         */
        @JvmStatic
        fun getViewVisibilityReason(view: View): String? {
            if (!view.isAttachedToWindow) {
                return "notAttached"
            }
            val visibility = view.visibility
            if (visibility == View.GONE) {
                return "viewGone"
            }
            if (visibility == View.INVISIBLE) {
                return "viewInvisible"
            }
            if (visibility != View.VISIBLE) {
                return "viewNotVisible"
            }
            if (view.alpha == 0.0f) {
                return "viewAlphaZero"
            }
            return null
        }

        @JvmStatic
        fun isNullOrBlank(input: String?): Boolean {
            // Trims every character up to and including the space code, so a string of tabs,
            // spaces and newlines is blank, while a non-breaking space counts as content.
            return input == null || input.trim { it <= ' ' }.length == 0
        }

        /**
         * Parses the url's query into a map with urlFormDecode. Fragment parameters are not
         * returned; when present they only trigger a warning, plus a second log line carrying the
         * fragment text through the PII-flagged logger.
         */
        @JvmStatic
        fun getUrlParameters(url: String): HashMap<String, String> {
            val parsedUrl = Uri.parse(url)
            if (!HashMapExtensions.urlFormDecode(parsedUrl.fragment).isEmpty()) {
                Logger.warn(
                    "StringExtensions:getUrlParameters",
                    "Received url contains unexpected fragment parameters."
                )
                Logger.warnPII(
                    "StringExtensions:getUrlParameters",
                    "Unexpected fragment: " + parsedUrl.fragment
                )
            }
            return HashMapExtensions.urlFormDecode(parsedUrl.encodedQuery)
        }

        /**
         * Adds key=value to the builder only for a non-null, non-empty value; an empty string is
         * treated like null.
         */
        @JvmStatic
        fun appendQueryIfNotEmpty(builder: Uri.Builder, key: String, value: String?) {
            val resolvedValue: String?
            var localValue: String? = value
            localValue = if (localValue != null) {
                if (!localValue.isEmpty()) localValue else null
            } else {
                null
            }

            resolvedValue = localValue
            if (resolvedValue != null) {
                builder.appendQueryParameter(key, resolvedValue)
            }
        }

        /**
         * Hashes a fixed four-byte prefix, then key, then data, with SHA-1, and returns five
         * bytes: a zero followed by the first four digest bytes.
         */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun sha1Prefix(key: ByteArray, data: ByteArray): ByteArray? {
            val digest = MessageDigest.getInstance("SHA-1")
            digest.update(byteArrayOf(0, 0, 0, 16))
            digest.update(key)
            digest.update(data)
            val result = digest.digest()
            if (result.size < 4) {
                return null
            }
            return byteArrayOf(0, result[0], result[1], result[2], result[3])
        }

        /**
         * Returns 126 as a single byte; any other length becomes three big-endian bytes of its low
         * 24 bits. For 300 the result is 0x00, 0x01, 0x2C; bits above 24 are dropped.
         */
        @JvmStatic
        fun encodeFrameLength(length: Int): ByteArray {
            if (length == 126) {
                return byteArrayOf(126)
            }
            return byteArrayOf(
                length.ushr(16).toByte(),
                length.ushr(8).toByte(),
                length.toByte()
            )
        }

        /**
         * Builds one HealthCheckOrBuilder per bundle, in array order, from the resultKey, label,
         * choices, allowFreeFormInput, extras and allowedDataTypes entries, with 0 as the fifth
         * argument. A null array gives null; a missing allowedDataTypes list becomes an empty set,
         * and duplicates in it collapse.
         */
        @JvmStatic
        fun bundlesToChoices(bundles: Array<Bundle>?): Array<HealthCheckOrBuilder?>? {
            if (bundles == null) {
                return null
            }
            val choices = arrayOfNulls<HealthCheckOrBuilder>(bundles.size)
            for (i in bundles.indices) {
                val bundle = bundles[i]
                val allowedTypes = bundle.getStringArrayList("allowedDataTypes")
                val dataTypes = HashSet<String>()
                if (allowedTypes != null) {
                    for (type in allowedTypes) {
                        dataTypes.add(type)
                    }
                }
                choices[i] = HealthCheckOrBuilder(
                    bundle.getString("resultKey"),
                    bundle.getCharSequence("label"),
                    bundle.getCharSequenceArray("choices"),
                    bundle.getBoolean("allowFreeFormInput"),
                    0,
                    bundle.getBundle("extras"),
                    dataTypes
                )
            }
            return choices
        }

        /**
         * Compares a JSON value with expected under loose boolean rules; null means the value is
         * not boolean-like. Numbers count as true only when their truncated long is positive, so
         * 0.5 and -3 are false. Strings and other values are lowercased and accepted as "1", "t",
         * "true" or "0", "f", "false"; "yes" gives null.
         */
        @JvmStatic
        fun matchBooleanValue(node: JsonElement, expected: Boolean): Boolean? {
            val truthyValue: Boolean
            val normalized: String
            if (node.isJsonPrimitive && node.asJsonPrimitive.isBoolean) {
                return node.asBoolean == expected
            }
            if (node.isJsonPrimitive && node.asJsonPrimitive.isNumber) {
                val numericValue = node.asJsonPrimitive.asNumber.toLong()
                return expected == (numericValue > 0L)
            }
            normalized = (if (node.isJsonPrimitive && node.asJsonPrimitive.isString)
                node.asString
            else
                node.toString()).lowercase(Locale.ROOT)
            if (listOf("1", "t", "true").contains(normalized)) {
                truthyValue = true
            } else if (listOf("0", "f", "false").contains(normalized)) {
                truthyValue = false
            } else {
                return null
            }

            return expected == truthyValue
        }

        /**
         * Checks value against the condition's number using the first set flag in the order
         * greaterThan, lessThan, bitmaskMatch, otherwise equality; inclusive affects only the two
         * comparisons. The bitmask test truncates both sides to long: 6 against 3 shares bit 2 and
         * matches, 4 against 3 does not.
         */
        @JvmStatic
        fun compareNumber(condition: JsonCondition, value: Double): Boolean {
            val inclusive = condition.inclusive
            val target = condition.numberValue
            if (condition.greaterThan) {
                return if (inclusive) value >= target else value > target
            }
            if (condition.lessThan) {
                return if (inclusive) value <= target else value < target
            }
            if (condition.bitmaskMatch) {
                return (value.toLong() and target.toLong()) > 0L
            }
            return target == value
        }

        /**
         * Evaluates one condition against a JSON value, testing only the first kind present:
         * string pattern, boolean, number, then arrayContains. A condition with none of these
         * matches anything.
         */
        @JvmStatic
        fun matchesCondition(element: JsonElement, condition: JsonCondition): Boolean {
            val matches: Boolean
            if (condition.hasStringValue()) {
                val pattern = condition.stringValue
                val text = if (element.isJsonPrimitive && element.asJsonPrimitive.isString) {
                    element.asString
                } else if (element.isJsonPrimitive && element.asJsonPrimitive.isBoolean) {
                    if (element.asBoolean) "1" else "0"
                } else {
                    element.toString()
                }
                // The pattern must match the whole text, not a substring; booleans are matched as
                // "1" or "0", and other non-strings by their JSON text.
                matches = Regex(pattern).matches(text)
            } else {
                if (condition.hasBooleanValue()) {
                    // A value that matchBooleanValue cannot interpret falls through to false.
                    val result = matchBooleanValue(element, condition.booleanValue)
                    if (result != null) {
                        return result
                    }
                } else if (!condition.hasNumberValue()) {
                    if (!condition.hasArrayContains()) {
                        return true
                    }
                    // True when any array item matches. Items are tested directly when the item
                    // condition has no path; otherwise only object items are tested, through their
                    // path. Non-arrays and arrays without a match give false.
                    val itemCondition = condition.arrayContains
                    if (element.isJsonArray) {
                        for (item in element.asJsonArray) {
                            if (itemCondition.pathList.isEmpty()) {
                                if (matchesCondition(item, itemCondition)) {
                                    return true
                                }
                            } else if (item.isJsonObject) {
                                if (matchesObjectCondition(item.asJsonObject, itemCondition)) {
                                    return true
                                }
                            }
                        }
                    }
                } else {
                    // Numbers compare directly, booleans as 1.0 or 0.0, and anything else only if
                    // its text parses as a double; "12" compares as 12.0 and "abc" gives false.
                    if (element.isJsonPrimitive && element.asJsonPrimitive.isNumber) {
                        return compareNumber(condition, element.asNumber.toDouble())
                    }
                    if (element.isJsonPrimitive && element.asJsonPrimitive.isBoolean) {
                        return compareNumber(condition, if (element.asBoolean) 1.0 else 0.0)
                    }
                    val text = (if (element.isJsonPrimitive && element.asJsonPrimitive.isString)
                        element.asString
                    else
                        element.toString()).lowercase(Locale.ROOT)
                    val number = text.toDoubleOrNull()
                    if (number != null) {
                        return compareNumber(condition, number)
                    }
                }
                matches = false
            }
            return matches
        }

        /**
         * Resolves the condition's path in node and tests what it finds; an empty path or a path
         * that leads nowhere gives false.
         */
        @JvmStatic
        fun matchesObjectCondition(node: JsonObject, condition: JsonCondition): Boolean {
            if (condition.pathList.isEmpty()) {
                return false
            }
            val element = getJsonPathElement(node, condition.pathList) ?: return false
            return matchesCondition(element, condition)
        }

        /**
         * Turns a JSON value into flat text. Object entries become key, separator and value,
         * joined by itemSeparator; array items are joined by arraySeparator. Strings stay raw,
         * booleans become 1 or 0, and other values become their JSON text. Nested values are
         * flattened first, and any flattened value longer than a positive maxLength is dropped.
         */
        @JvmStatic
        fun flattenJson(element: JsonElement, format: ValueFormat): String {
            val text: String
            if (element.isJsonObject) {
                val node = element.asJsonObject
                val limit = if (format.hasMaxItems()) format.maxItems else -1
                val parts = ArrayList<String>()
                for (key in node.keySet()) {
                    val value = flattenJson(node.get(key), format)
                    val part = if (format.maxLength > 0 && value.length > format.maxLength) {
                        null
                    } else {
                        key + format.keyValueSeparator + value
                    }
                    if (part != null) {
                        parts.add(part)
                    }
                }
                val joined = parts.joinToString(format.itemSeparator, limit = limit, truncated = "")
                // the joined text loses its trailing array separator characters
                text = joined.trimEnd { it == format.arraySeparator[0] }.toString()
            } else if (element.isJsonArray) {
                val limit = if (format.hasMaxItems()) format.maxItems else -1
                val parts = ArrayList<String>()
                for (item in element.asJsonArray) {
                    var value: String? = flattenJson(item, format)
                    if (format.maxLength > 0 && value!!.length > format.maxLength) {
                        value = null
                    }
                    if (value != null) {
                        parts.add(value)
                    }
                }
                // With maxItems 2, [a, b, c] and separator "," join to "a,b," because joinToString
                // adds a separator before the empty truncation text; trimming the separator's
                // first character gives "a,b". A limit of -1 keeps every item.
                val joined = parts.joinToString(format.arraySeparator, limit = limit, truncated = "")
                text = joined.trimEnd { it == format.arraySeparator[0] }.toString()
            } else if (element.isJsonPrimitive && element.asJsonPrimitive.isString) {
                text = element.asString
            } else if (element.isJsonPrimitive && element.asJsonPrimitive.isBoolean) {
                text = if (element.asJsonPrimitive.asBoolean) "1" else "0"
            } else {
                text = element.toString()
            }
            return text
        }

        /**
         * Passes the list on unfiltered. The request itself skips ids of 0 or less, but on success
         * the full list, those ids included, is returned. An empty list gives null without a
         * request.
         */
        @JvmStatic
        fun collectDeletableIds(activity: Activity, mediaIds: List<Long>, requestCode: Int, trashed: Boolean): List<Long>? {
            if (mediaIds.isEmpty()) {
                return null
            }
            return if (requestDeleteOrTrash(activity, mediaIds, requestCode, false, trashed)) {
                mediaIds
            } else {
                null
            }
        }

        /**
         * Three uppercase provider constants map to fixed lowercase names; any other value is
         * lowercased with the root locale, which gives the same result for those three. Null stays
         * null.
         */
        @JvmStatic
        fun normalizeCloudProvider(provider: String?): String? {
            if (provider == null) {
                return null
            }
            if ("GOOGLE_DRIVE" == provider) {
                return "google_drive"
            }
            if ("DROPBOX" == provider) {
                return "dropbox"
            }
            if ("ONEDRIVE" == provider) {
                return "onedrive"
            }
            return provider.lowercase(Locale.ROOT)
        }

        /**
         * Parses "major.minor.patch" into an SdkVersion. Only inputs with exactly three
         * dot-separated parts set any field; others, null included, build an empty message. A part
         * that is not a whole number is stored as 0 but still marked present, so "1.2.x" gives 1,
         * 2, 0 with presence bits 1, 2 and 4 all set.
         */
        @JvmStatic
        fun parseVersionTriple(input: String?): SdkVersion {
            val list: List<String>
            val builder = SdkVersion.newBuilder()
            if (input != null) {
                list = input.split(".")
            } else {
                list = emptyList()
            }
            if (list.size == 3) {
                val major = list.get(0).toLongOrNull()
                val majorValue = major ?: 0L
                // copyOnWrite comes before each direct write so that the builder owns its instance
                // before the instance is mutated.
                builder.copyOnWrite()
                val majorTarget = builder.instance as SdkVersion
                SdkVersion.setPresenceBits(majorTarget, SdkVersion.getPresenceBits(majorTarget) or 1)
                SdkVersion.setMajor(majorTarget, majorValue)

                val minor = list.get(1).toLongOrNull()
                val minorValue = minor ?: 0L
                builder.copyOnWrite()
                val minorTarget = builder.instance as SdkVersion
                SdkVersion.setPresenceBits(minorTarget, SdkVersion.getPresenceBits(minorTarget) or 2)
                SdkVersion.setMinor(minorTarget, minorValue)

                val patch = list.get(2).toLongOrNull()
                val patchValue = patch ?: 0L
                builder.copyOnWrite()
                val patchTarget = builder.instance as SdkVersion
                SdkVersion.setPresenceBits(patchTarget, SdkVersion.getPresenceBits(patchTarget) or 4)
                SdkVersion.setPatch(patchTarget, patchValue)
            }
            return builder.build() as SdkVersion
        }

        // Walks the path; a missing nested key is looked up again on the root object.
        @JvmStatic
        fun getJsonPathElement(node: JsonObject, path: RandomAccessList): JsonElement? {
            // For path ["a", "b"] on {"a": {"c": 1}, "b": 2}, "a" selects the inner object; "b" is
            // missing there and is read from the root instead, giving 2. Stepping on from a
            // non-object value returns null, and an empty path also returns null.
            var selected: JsonElement? = null
            for (key in path) {
                key as String
                if (selected != null && !selected.isJsonObject) {
                    return null
                }
                if (selected != null) {
                    val objectContainer = selected.asJsonObject
                    if (objectContainer != null) {
                        selected = objectContainer.get(key)
                        if (selected != null) {
                            continue
                        }
                    }
                }
                selected = node.get(key)
            }
            return selected
        }

        /**
         * Runs runnable only when exactly three taps are counted and more than 3000 ms have passed
         * since tapStartTime; the count is reset to zero whether or not it ran.
         */
        @JvmStatic
        fun runIfTapSequenceComplete(runnable: Runnable) {
            if (tapCount == 3 && SystemClock.elapsedRealtime() - tapStartTime > 3000L) {
                runnable.run()
            }
            tapCount = 0
        }

        @JvmStatic
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            // Removing the element's own key leaves an empty context; any other key leaves the
            // element unchanged.
            return if (element.key == key) EmptyCoroutineContext else element
        }

        @JvmStatic
        fun getIfKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            return if (element.key != key) null else element
        }

        @JvmStatic
        fun plusContext(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
            // The element becomes the base, and context is folded onto it.
            return foldContexts(element, context)
        }

        @JvmStatic
        fun foldContexts(base: CoroutineContext, context: CoroutineContext): CoroutineContext {
            // An empty context returns base unchanged without folding; otherwise ContextMerger
            // merges each element of context onto base.
            return if (context !== EmptyCoroutineContext) context.fold(base, ContextMerger(0)) else base
        }

        /**
         * Reduces a reflective type to its erased class: List<String> gives List, a generic array
         * gives the array class of its erased component, a type variable gives Object, and a
         * wildcard uses its first upper bound, so ? extends Number gives Number. Null and other
         * Type implementations throw IllegalArgumentException.
         */
        @JvmStatic
        fun getRawClass(t: Type?): Class<*> {
            if (t is Class<*>) {
                return t
            }
            if (t is ParameterizedType) {
                return t.rawType as Class<*>
            }
            if (t is GenericArrayType) {
                val componentType = getRawClass(t.genericComponentType)
                return java.lang.reflect.Array.newInstance(componentType, 0).javaClass
            }
            if (t is TypeVariable<*>) {
                return Any::class.java
            }
            if (t !is WildcardType) {
                val className = if (t == null) "null" else t.javaClass.name
                throw IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + t + "> is of type " + className)
            }
            val upperBound = t.upperBounds[0]
            return getRawClass(upperBound)
        }

        /**
         * Structural equality of reflective types, so types from different Type implementations
         * can compare equal. A Class and a generic array compare by component type; parameterized
         * types need equal owners, raw types and argument arrays; wildcards compare both bound
         * arrays; type variables need the same declaration and name.
         */
        @JvmStatic
        fun typesEqual(lhs: Type?, rhs: Type?): Boolean {
            if (lhs === rhs) {
                return true
            }

            if (lhs is Class<*>) {
                if (rhs is GenericArrayType) {
                    return typesEqual(
                        lhs.componentType,
                        rhs.genericComponentType
                    )
                }
                return lhs == rhs
            }

            if (lhs is ParameterizedType) {
                if (rhs !is ParameterizedType) {
                    return false
                }
                // Resolved types supply their own argument array instead of actualTypeArguments.
                val lhsArgs =
                    if (lhs is ResolvedParameterizedType) lhs.typeArguments else lhs.actualTypeArguments
                val rhsArgs =
                    if (rhs is ResolvedParameterizedType) rhs.typeArguments else rhs.actualTypeArguments
                return typesEqual(lhs.ownerType, rhs.ownerType)
                        && lhs.rawType == rhs.rawType && Arrays.equals(
                    lhsArgs,
                    rhsArgs
                )
            }

            if (lhs is GenericArrayType) {
                if (rhs is Class<*>) {
                    return typesEqual(
                        rhs.componentType,
                        lhs.genericComponentType
                    )
                }
                if (rhs !is GenericArrayType) {
                    return false
                }
                return typesEqual(
                    lhs.genericComponentType,
                    rhs.genericComponentType
                )
            }

            if (lhs is WildcardType) {
                if (rhs !is WildcardType) {
                    return false
                }
                return Arrays.equals(
                    lhs.upperBounds,
                    rhs.upperBounds
                ) && Arrays.equals(lhs.lowerBounds, rhs.lowerBounds)
            }

            if (lhs is TypeVariable<*>) {
                if (rhs !is TypeVariable<*>) {
                    return false
                }
                return lhs.genericDeclaration === rhs.genericDeclaration && lhs.name == rhs.name
            }

            return false
        }

        /**
         * Finds the element type of a collection type: ArrayList<String> gives String, and a
         * collection whose resolved supertype is not parameterized gives Object. A resolved
         * wildcard is replaced by its first upper bound before the first type argument is read.
         * Types that are not collections throw IllegalArgumentException.
         */
        @JvmStatic
        fun getCollectionElementType(context: Type): Type {
            val collectionType = Collection::class.java
            val contextRawType = getRawClass(context)
            if (collectionType.isAssignableFrom(contextRawType)) {
                val supertypeOfCollection = TypeResolver.genericSupertype(context, contextRawType, collectionType)

                var collectionElementType = TypeResolver.resolve(
                    context,
                    contextRawType,
                    supertypeOfCollection,
                    LinkedHashSet<Type?>()
                )
                if (collectionElementType is WildcardType) {
                    collectionElementType = collectionElementType.upperBounds[0]
                }
                if (collectionElementType is ParameterizedType) {
                    return collectionElementType.actualTypeArguments[0]
                }
                return Any::class.java
            }
            throw IllegalArgumentException()
        }

        @JvmStatic
        fun invokeOnClose(task: CancellableTask, action: CancelAction) {
            // Only CancellableTaskImpl can register the action; any other implementation throws
            // UnsupportedOperationException.
            if (task !is CancellableTaskImpl) {
                throw UnsupportedOperationException("third-party implementation of CancellableContinuation is not supported")
            }
            task.registerCancelAction(action)
        }

        @JvmStatic
        fun checkParallelism(parallelism: Int) {
            // Parallelism below 1 throws IllegalArgumentException through require.
            require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Accepts radixes 2 through 36 inclusive; 1 or 37 throws.
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        @JvmStatic
        fun createJsonReader(context: JsonSerializerContext, json: String): TextReader {
            val reader: TextReader
            // The configuration flag selects the extended reader; both readers receive the whole
            // JSON string.
            reader = if (!context.config.useExtendedReader) {
                TextReader(json)
            } else {
                ExtendedTextReader(json)
            }
            return reader
        }

        // Runs the block in the given context without dispatching, restoring the thread context afterwards.
        @JvmStatic
        fun <V, T> callWithContext(
            newContext: CoroutineContext,
            value: V,
            countOrElement: Any?,
            block: suspend (V) -> T,
            completion: Continuation<T>
        ): Any? {
            // The thread context is installed before the block starts and restored in finally, so
            // it is undone whether the block returns a value, suspends and returns
            // COROUTINE_SUSPENDED, or throws.
            val oldValue: Any? = ThreadContexts.updateThreadContext(newContext, countOrElement)
            return try {
                // FrameContinuation carries newContext and forwards the eventual result to
                // completion.
                val wrapper = FrameContinuation(completion, newContext)
                block.startCoroutineUninterceptedOrReturn(value, wrapper)
            } finally {
                ThreadContexts.restoreThreadContext(newContext, oldValue)
            }
        }

        // Reuses a cancellable task already attached to the dispatched continuation when possible.
        @JvmStatic
        fun <T> obtainCancellableTask(frame: Continuation<T>): CancellableTaskImpl {
            // A continuation that is not a DispatchedTask has no reusable slot, so a fresh task
            // with mode 1 is created.
            if (frame !is DispatchedTask) {
                return CancellableTaskImpl(1, frame)
            }
            var claimed: CancellableTaskImpl? = null
            // Claims the continuation's reusable slot. An empty slot is marked claimed and nothing
            // is reused. A stored task is swapped for the claimed marker by compare-and-set,
            // retried while the slot still holds that task. The claimed marker or a Throwable
            // keeps the loop going, and any other value is an inconsistent state.
            claim@ while (true) {
                val updater = DispatchedTask.REUSABLE
                val state = updater.get(frame)
                val claimedMarker = Markers.REUSABLE_CLAIMED
                if (state == null) {
                    updater.set(frame, claimedMarker)
                    claimed = null
                    break
                }
                if (state is CancellableTaskImpl) {
                    do {
                        if (updater.compareAndSet(frame, state, claimedMarker)) {
                            claimed = state
                            break@claim
                        }
                    } while (updater.get(frame) === state)
                    continue
                }
                if (state !== claimedMarker && state !is Throwable) {
                    throw IllegalStateException(("Inconsistent state " + state).toString())
                }
            }
            if (claimed != null) {
                var reused: CancellableTaskImpl? = null
                val stateUpdater = CancellableTaskImpl.STATE
                val current = stateUpdater.get(claimed)
                // A claimed task that already completed with a token is released and not reused;
                // otherwise its decision and state are reset so it can be resumed again.
                if (current is CompletedState && current.token != null) {
                    claimed.release()
                } else {
                    CancellableTaskImpl.DECISION.set(claimed, 536870911)
                    stateUpdater.set(claimed, ActiveState.INSTANCE)
                    reused = claimed
                }
                if (reused != null) {
                    return reused
                }
            }
            // Fresh tasks created here use mode 2, unlike the mode 1 used for frames that are not
            // dispatched.
            return CancellableTaskImpl(2, frame)
        }

        @JvmStatic
        fun isWhitespaceOrSpace(char: Char): Boolean {
            // True for Java whitespace and for Unicode space characters, so the non-breaking
            // space, which is only the latter, also counts.
            return Character.isWhitespace(char) || Character.isSpaceChar(char)
        }

        @JvmStatic
        fun readAllText(input: Reader): String {
            // Copies the reader into a string in 8192-char chunks until read returns -1; the
            // reader is left open for the caller.
            val buffer = StringWriter()
            val chars = CharArray(8192)
            var read = input.read(chars)
            while (read >= 0) {
                buffer.write(chars, 0, read)
                read = input.read(chars)
            }
            return buffer.toString()
        }

        @JvmStatic
        fun forEachJsonLine(input: BufferedReader, action: SummaryCallback) {
            // Passes each line to action in order and closes the reader when done, even if action
            // throws.
            input.use { reader ->
                for (line in reader.lineSequence()) {
                    action.invoke(line)
                }
            }
        }

        /**
         * Always throws MissingFieldException naming the elements whose bit is set in goldenMask
         * but not in seenMask. With golden 0b1011 and seen 0b0001 the missing bits are 0b1010, so
         * elements 1 and 3 are named. Only element indices 0 to 31 are checked.
         */
        @JvmStatic
        fun throwMissingFields(seenMask: Int, goldenMask: Int, descriptor: TypeDescriptor) {
            val missingFields = ArrayList<String>()
            var missingBits = goldenMask and seenMask.inv()
            for (index in 0 until 32) {
                if ((missingBits and 1) != 0) {
                    missingFields.add(descriptor.elementName(index))
                }
                missingBits = missingBits ushr 1
            }
            throw MissingFieldException(missingFields, descriptor.typeName)
        }

        /**
         * Cancels with no cause; an inbox that is not an InboxImpl fails with ClassCastException.
         */
        @JvmStatic
        fun cancelInbox(inbox: Inbox) {
            (inbox as InboxImpl).cancel(null)
        }

        /**
         * Case-insensitive comparison upper-cases both characters and then also lower-cases the
         * results, which catches letters whose upper-case forms differ but whose lower-case forms
         * agree.
         */
        @JvmStatic
        fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val firstUpper = Character.toUpperCase(first)
            val secondUpper = Character.toUpperCase(second)
            return firstUpper == secondUpper || Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper)
        }

        /**
         * Looks up the launcher icon by name in this order: round mipmap, round drawable, plain
         * mipmap, plain drawable. Returns the first non-zero identifier, or 0 when none exists.
         */
        @JvmStatic
        fun getLauncherIconRes(context: Context): Int {
            var identifier = context.resources.getIdentifier("ic_launcher_round", "mipmap", context.packageName)
            if (identifier == 0) {
                identifier = context.resources.getIdentifier("ic_launcher_round", "drawable", context.packageName)
                if (identifier == 0) {
                    identifier = context.resources.getIdentifier("ic_launcher", "mipmap", context.packageName)
                    if (identifier == 0) {
                        return context.resources.getIdentifier("ic_launcher", "drawable", context.packageName)
                    }
                }
            }
            return identifier
        }

        @JvmStatic
        fun print(spec: IKeyGenSpec): String {
            // Renders the spec's description, algorithm and padding list as one readable string.
            return "KeyGenSpec(description='" + spec.description + "', algorithm='" + spec.algorithm +
                    "', encryptionPaddings='" + spec.encryptionPaddings + "')"
        }

        // Yields the current coroutine, resuming it through its dispatcher or the unconfined event loop.
        @JvmStatic
        fun yieldUndispatched(frame: Continuation<Unit>): Any? {
            val context = frame.context
            // Throws if the coroutine's job is cancelled, before any dispatch.
            context.ensureActive()
            val intercepted = frame.intercepted()
            // A continuation that is not a DispatchedTask cannot be requeued, so the call returns
            // Unit without suspending.
            val task = intercepted as? DispatchedTask
            val result: Any?
            if (task != null) {
                val dispatcher = task.dispatcher
                // When the dispatcher needs to dispatch, the task is queued with Unit as its
                // result and the caller suspends.
                if (dispatcher.isDispatchNeeded(context)) {
                    task.pendingState = Unit
                    task.resumeMode = 1
                    dispatcher.dispatch(context, task)
                    result = COROUTINE_SUSPENDED
                } else {
                    // Otherwise the task is dispatched with a YieldMarker added to the context; if
                    // marker.unconfined is set afterwards, the yield is handled on the thread's
                    // unconfined event loop.
                    val marker = YieldMarker(YieldMarker.KEY)
                    val yieldContext = context.plus(marker)
                    task.pendingState = Unit
                    task.resumeMode = 1
                    dispatcher.dispatch(yieldContext, task)
                    if (marker.unconfined) {
                        val loop = EventLoops.current()
                        val queue = loop.unconfinedQueue
                        // With nothing else queued there is nothing to yield to, so the call
                        // returns Unit at once.
                        if (queue != null && !queue.isEmpty()) {
                            // An active loop takes the task as queued work and the caller
                            // suspends. Otherwise the task runs inline here and the queue is
                            // drained before Unit is returned, with the loop's use count held
                            // around both steps.
                            if (loop.isUnconfinedLoopActive()) {
                                task.pendingState = Unit
                                task.resumeMode = 1
                                loop.dispatchUnconfined(task)
                                result = COROUTINE_SUSPENDED
                            } else {
                                loop.incrementUseCount(true)
                                try {
                                    task.run()
                                    while (loop.processUnconfinedEvent()) {
                                    }
                                } catch (e: Throwable) {
                                    // Exceptions from the inline run go to the task's fatal
                                    // handler instead of the caller.
                                    task.handleFatalException(e)
                                } finally {
                                    loop.decrementUseCount(true)
                                }
                                result = Unit
                            }
                        } else {
                            result = Unit
                        }
                    } else {
                        result = COROUTINE_SUSPENDED
                    }
                }
            } else {
                result = Unit
            }
            // Every outcome that did not suspend is reported as Unit.
            if (result === COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }
    }
}
