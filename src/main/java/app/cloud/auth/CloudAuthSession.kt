/*
 * Combines three separate jobs behind one set of untyped fields, which each method casts to the
 * type it needs, so an instance can serve only one role at a time. As a NonceCipher, encrypt and
 * decrypt derive a 16-byte subkey from secret and six header bytes of the nonce, and cache that
 * subkey. They then XOR the nonce with callback into the providerId buffer and hand that buffer to
 * the derived cipher. buildEvent turns the same fields into a gRPC channel trace event. For cloud
 * sign-in, launchAuth starts the provider's intent, onActivityResult maps the activity result to a
 * CloudAuthResult, and onAuthResult routes each status to logging, the sync controller or the
 * failure handler.
 */
package app.cloud.auth

import android.content.Intent
import app.adapters.MediaUtils
import app.audio.DispatchRunnable
import app.cloudsync.CloudLoginFailureHandler
import app.cloudsync.CloudSync
import app.cloudsync.ProviderAuthCallback
import app.cloudsync2.CloudProviderRegistry
import app.net.CallbackConstants
import app.task4.SyncEnableSupplier
import cloudauth.AuthLock
import com.applovin.impl.mediation.r_2
import com.google.common.base.Preconditions
import com.solvavan.superrecorder.helper.cloudsync.auth.CloudAuthStatus
import com.solvavan.superrecorder.helper.cloudsync.model.CloudProviderType
import crypto.DerivedKeyCipher
import crypto.NonceCipher
import androidx.activity.result.ActivityResultLauncher
import io.grpc.InternalChannelz
import io.grpc.InternalWithLogId
import java.io.Serializable
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Provider
import java.util.Arrays
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.Mac
import javax.crypto.ShortBufferException
import javax.crypto.spec.SecretKeySpec
import app.text.StringUtils

/**
 * In cipher use, providerId is the 12-byte nonce buffer, callback the 12-byte mask, secret the
 * HMAC key, scratch the cached 6 header bytes and cipher the derived cipher; in sign-in use,
 * providerId is the provider name, secret an AuthLock, scratch the ActivityResultLauncher and
 * callback the CloudLoginFailureHandler.
 */
class CloudAuthSession : NonceCipher {
    @JvmField
    var providerId: Serializable? = null

    /**
     * Null until the first deriveKey call, which is what forces the first key derivation.
     */
    @JvmField
    var cipher: Any? = null

    @JvmField
    var scratch: Any? = null
    @JvmField
    var callback: Any? = null
    @JvmField
    var secret: Any? = null
    /** The account id the silent sign-in expects (set by CloudSyncManager.startSync). */
    @JvmField
    var authExtra: String? = null

    /**
     * Leaves every field null; each method casts fields to non-null types, so they must be
     * assigned before the matching methods run.
     */
    constructor() {

    }

    /**
     * Any mode other than 1 puts a fresh AuthLock in secret; mode 1 leaves every field null, like
     * the no-argument constructor.
     */
    constructor(mode: Int) {
        if (mode != 1) {
            secret = AuthLock()
            return
        }
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        ShortBufferException::class
    )
    /**
     * Order matters: deriveKey runs first so cipher matches this nonce's header, then the masked
     * nonce is written into providerId, which is the nonce actually passed to the derived cipher.
     * providerId is one shared buffer, so overlapping calls on the same instance would overwrite
     * each other's nonce.
     */
    override fun encrypt(nonce: ByteArray, input: ByteBuffer, output: ByteBuffer) {
        deriveKey(nonce)
        xorNonce(providerId as ByteArray, callback as ByteArray, nonce)
        (cipher as NonceCipher).encrypt(providerId as ByteArray, input, output)
    }

    /**
     * Uses the same key derivation and nonce masking as encrypt, so both directions get the same
     * subkey and masked nonce from the same 12-byte nonce.
     */
    override fun decrypt(nonce: ByteArray, input: ByteBuffer, output: ByteBuffer) {
        deriveKey(nonce)
        xorNonce(providerId as ByteArray, callback as ByteArray, nonce)
        (cipher as NonceCipher).decrypt(providerId as ByteArray, input, output)
    }

    /**
     * providerId becomes the description, secret the severity, scratch the timestamp in
     * nanoseconds, callback the channel ref and cipher the subchannel ref. The first three must be
     * non-null and at most one ref may be set, otherwise Preconditions throws NullPointerException
     * or IllegalStateException before anything is built.
     */
    fun buildEvent(): InternalChannelz.ChannelTrace.Event {
        Preconditions.checkNotNull(providerId as String?, "description")
        Preconditions.checkNotNull(secret as InternalChannelz.ChannelTrace.Event.Severity?, "severity")
        Preconditions.checkNotNull(scratch as Long?, "timestampNanos")
        Preconditions.checkState(
            (callback as InternalWithLogId?) == null || (cipher as InternalWithLogId?) == null,
            "at least one of channelRef and subchannelRef must be null"
        )
        return InternalChannelz.ChannelTrace.Event.Builder()
            .setDescription(providerId as String)
            .setSeverity(secret as InternalChannelz.ChannelTrace.Event.Severity)
            .setTimestampNanos(scratch as Long)
            .setChannelRef(callback as InternalWithLogId?)
            .setSubchannelRef(cipher as InternalWithLogId?)
            .build()
    }

    /**
     * Does nothing when no provider name is stored; otherwise the name is mapped to its registered
     * CloudAuthHandler, and either the handler's result or a fallback goes through onAuthResult,
     * so every outcome takes the same path.
     */
    fun onActivityResult(resultCode: Int, intent: Intent?) {
        val pId = providerId as String? ?: return

        val manager = secret as AuthLock
        val providerType = com.solvavan.superrecorder.helper.cloudsync.model.CloudProviderType.from(pId)

        val handler: CloudAuthHandler? = if (providerType == null) {
            null
        } else {
            CloudProviderRegistry.authProviders[providerType] as CloudAuthHandler?
        }

        if (handler == null) {
            // 如果连 Handler 都找不到，说明没有对应的处理器，归类为不支持或取消
            val fallbackResult = if (resultCode == android.app.Activity.RESULT_CANCELED) {
                CloudAuthResult(pId, null, null, null, CloudAuthStatus.CANCELED)
            } else {
                CloudAuthResult(pId, null, null, null, CloudAuthStatus.UNSUPPORTED)
            }
            onAuthResult(fallbackResult)
        } else {
            val result = handler.handleResult(resultCode, intent)
            onAuthResult(result)
        }

    }

    /**
     * Resolves the provider through the same registry lookup as onActivityResult and needs scratch
     * to hold an ActivityResultLauncher<Intent>.
     */
    fun launchAuth(provider: String?) {
        val manager = this.secret as AuthLock
        val cloudProviderType = CloudProviderType.from(provider)
        val handler = if (cloudProviderType == null) null else CloudProviderRegistry.authProviders[
            cloudProviderType
        ] as CloudAuthHandler?
        val createIntent = if (handler == null) null else handler.createIntent()

        @Suppress("UNCHECKED_CAST")
        val launcher = scratch as ActivityResultLauncher<Intent>?

        if ((createIntent == null || launcher == null)) {
            // An unknown provider, a missing handler, a null intent or a missing launcher all end
            // here: the failure is logged and reported through callback if one is set, and
            // otherwise dropped after logging.
            MediaUtils.logCloudSyncOAuth(provider, "fail", "no_intent_or_launcher")
            val failureHandler = callback as CloudLoginFailureHandler?
            if (failureHandler != null) {
                failureHandler.reportFailure(provider)
                return
            }
            return
        }
        launcher.launch(createIntent)
    }

    /**
     * When callback holds no failure handler, nothing is logged or reported for any status.
     */
    fun onAuthResult(result: CloudAuthResult) {
        val failureHandler =
            callback as CloudLoginFailureHandler?
        if (failureHandler == null) {
            return
        }
        val status = result.status
        when (status) {
            CloudAuthStatus.SUCCESS -> {
                val detail = result.detail
                // A success without a non-blank account id in detail is handled as a failure.
                if (detail == null || StringUtils.isBlank(detail)) {
                    MediaUtils.logCloudSyncOAuth(result.providerName, "fail", "missing_account_id")
                    val providerName = result.providerName
                    failureHandler.reportFailure(providerName)
                    return
                }
                MediaUtils.logCloudSyncOAuth(result.providerName, "success", null)
                val providerName = result.providerName
                val listener = failureHandler.controller.listener

                if (listener != null) {
                    listener.onFinished()
                }
                val controller = failureHandler.controller
                val enabled: Boolean = CloudSync.syncEnabled
                val lastProvider = CloudSync.lastRequestKey
                val lastStatus = CloudSync.lastSyncTag

                // With sync turned off, enabling it for this provider and account is passed to
                // CallbackConstants.INSTANCE.launch together with a ProviderAuthCallback for this
                // controller.
                if (!enabled) {
                    val supplier = SyncEnableSupplier(providerName, detail)

                    CallbackConstants.INSTANCE.launch(
                        supplier,
                        ProviderAuthCallback(0, controller, providerName)
                    )
                    return
                }

                // If sync already runs with a different provider or account, the listener gets
                // onRemoteResult with the previous provider and two actions for the new one; with
                // no listener nothing happens and busy keeps its value. Only when both the name
                // and the account id match does busy clear and onCancelled fire.
                if (lastProvider != providerName || lastStatus != detail) {
                    val listener2 = controller.listener
                    listener2?.onRemoteResult(
                        lastProvider,
                        r_2(controller, 3, providerName, detail),
                        DispatchRunnable(21, controller, providerName)
                    )
                    return
                }
                controller.busy = false
                val listener3 = controller.listener
                listener3?.onCancelled()
            }

            // A cancel clears busy and reports both flags as false for the provider; the failure
            // handler is not called.
            CloudAuthStatus.CANCELED -> {
                MediaUtils.logCloudSyncOAuth(result.providerName, "cancel", null)
                val providerName = result.providerName
                val controller = failureHandler.controller
                controller.busy = false
                val listener = controller.listener

                if (listener != null) {
                    listener.onFlagsChanged(providerName, false, false)
                }
            }

            // Starts the interactive flow through launchAuth; this branch logs nothing itself.
            CloudAuthStatus.NEED_INTERACTIVE -> {
                val providerName = result.providerName
                launchAuth(providerName)
            }

            // The UNSUPPORTED and FAILED branches differ only in the logged reason, and both end
            // in reportFailure.
            CloudAuthStatus.UNSUPPORTED -> {
                MediaUtils.logCloudSyncOAuth(
                    result.providerName,
                    "fail",
                    "unsupported"
                )
                val providerName = result.providerName
                failureHandler.reportFailure(providerName)
            }

            CloudAuthStatus.FAILED -> {
                MediaUtils.logCloudSyncOAuth(result.providerName, "fail", "failed")
                val providerName = result.providerName
                failureHandler.reportFailure(providerName)
            }
        }
    }

    /**
     * The subkey is the first 16 bytes of HMAC-SHA256, keyed with secret, over the six header
     * bytes followed by the byte 1. packet needs at least 8 bytes and scratch at least 6; on the
     * first call cipher is null, so the comparison is skipped and a key is always derived.
     */
    fun deriveKey(packet: ByteArray) {
        // Reuse the current key while header bytes 2..7 are unchanged
        if ((this.cipher as NonceCipher?) != null) {
            val cachedHeader = this.scratch as ByteArray
            var matches = true
            for (i in 0..5) {
                if (packet[i + 2] != cachedHeader[i]) {
                    matches = false
                    break
                }
            }
            if (matches) {
                return
            }
        }
        // The header is cached before hashing, so the next call compares against these bytes.
        System.arraycopy(packet, 2, this.scratch as ByteArray, 0, 6)
        val provider: Provider = DerivedKeyCipher.provider
        val key = this.secret as ByteArray
        val header = this.scratch as ByteArray
        val instance = Mac.getInstance("HMACSHA256")
        instance.init(SecretKeySpec(key, instance.algorithm))
        instance.update(header)
        instance.update(1.toByte())
        val subkey = Arrays.copyOf(instance.doFinal(), 16)
        this.cipher = DerivedKeyCipher(subkey)
    }

    companion object {
        /**
         * Only the size of right is checked; left and dest must each hold at least 12 bytes, or
         * the loop throws ArrayIndexOutOfBoundsException. Example: left[0] = 0x0F and right[0] =
         * 0xF0 give dest[0] = 0xFF.
         */
        @JvmStatic
        fun xorNonce(dest: ByteArray, left: ByteArray, right: ByteArray) {
            Preconditions.checkArgument(right.size == 12)
            for (i in 0..11) {
                dest[i] = (left[i].toInt() xor right[i].toInt()).toByte()
            }
        }
    }
}
