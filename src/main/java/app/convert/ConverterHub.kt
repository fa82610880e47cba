/*
 * Keeps one untyped value whose kind is fixed by the constructor that was used. Each role casts it
 * back to what it needs: the download callbacks need a DownloadListener2, findEncoder a List of
 * e_2 entries, getConverter a mutable map, state and updateState a MutableStateFlow, and build a
 * Resources. Calling a role on a value of another kind throws ClassCastException, so an instance
 * only works for the role it was built for. getConverter fills its map lazily and recursively, and
 * updateState writes the flow through a compare-and-set loop.
 */
package app.convert

import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.ParcelFileDescriptor

import androidx.transition.k0_2

import com.welnedor.mediation.sdk.distribution.BaseAdapter as g_2
import com.evvivel.chinese_transfer.constants.TransType

import app.download.callback.DownloadListener2

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader

import java.util.ArrayDeque

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.flow.MutableStateFlow

import r6.e_2

import state.FinalState
import state.InitialState
import state.RankedState
import state.ResettableState
import state.State
import state.StateHolder

import com.bumptech.glide.load.Encoder

// Shared holder whose value depends on the constructor used: a listener, a list, a map, resources or a state flow.
class ConverterHub : ModelLoaderFactory<Int, ParcelFileDescriptor>, DownloadListener2, StateHolder {
    /**
     * Only the constructors assign this, and every method reads it through an unchecked cast, so
     * its runtime kind decides which methods can be used.
     */
    @JvmField
    var value: Any? = null

    constructor(value: Any?) {
        this.value = value
    }

    /**
     * Mode 2 starts a state flow at InitialState.instance, 5 builds an ArrayDeque, 7 an ArrayList,
     * and 8 leaves value null. Every other number builds the HashMap (capacity 8, load factor 1.0)
     * that getConverter uses as its cache.
     */
    constructor(mode: Int) {
        when (mode) {
            2 -> value = MutableStateFlow<State?>(InitialState.instance)
            5 -> value = ArrayDeque<Any?>()
            7 -> value = ArrayList<Any?>()
            8 -> {}
            else -> value = HashMap<Any?, Any?>(8, 1.0f)
        }
    }

    constructor(value: Any?, continuation: kotlin.coroutines.Continuation<*>?) {
        this.value = value
    }

    constructor()

    /**
     * While value is null the safe call skips the forwarding, so every listener callback does
     * nothing until a delegate is supplied.
     */
    override fun onStart(packageName: String?) {
        (value as DownloadListener2?)?.onStart(packageName)
    }

    override fun onPause(packageName: String?) {
        (value as DownloadListener2?)?.onPause(packageName)
    }

    @Synchronized
    fun findEncoder(resourceClass: Class<*>): Encoder<*>? {
        // Scans the entries in list order and returns the b of the first entry whose a is
        // assignable from resourceClass, so earlier entries win when several match. An empty list
        // or no match returns null.
        val size = (value as List<*>).size
        for (index in 0 until size) {
            val entry = (value as List<*>)[index] as e_2
            if (entry.a.isAssignableFrom(resourceClass)) {
                return entry.b
            }
        }
        return null
    }

    override fun onCancel(packageName: String?) {
        (value as DownloadListener2?)?.onCancel(packageName)
    }

    override fun onComplete(packageName: String?, path: String?) {
        (value as DownloadListener2?)?.onComplete(packageName, path)
    }

    override fun onFailure(code: Int, msg: String?, packageName: String?) {
        (value as DownloadListener2?)?.onFailure(code, msg, packageName)
    }

    override fun onResult(p: g_2?, event: String?) {
        (value as DownloadListener2?)?.onResult(p, event)
    }

    override fun onError(code: Int, msg: String?, packageName: String?) {
        (value as DownloadListener2?)?.onError(code, msg, packageName)
    }

    override fun onSuccess(packageName: String?) {
        (value as DownloadListener2?)?.onSuccess(packageName)
    }

    val state: State?
        get() {
            val stateFlow = value as MutableStateFlow<*>
            val nullSymbol = null
            val current = stateFlow.value
            return (if (current === nullSymbol) null else current) as State?
        }

    // Converters are cached per transfer type; the cache is checked again under the lock.
    fun getConverter(assets: AssetManager, transType: TransType): TextConverter {
        // Keys are transType.type. This first lookup runs without the monitor, so converters
        // already cached return without locking.
        val cached = (value as MutableMap<Any?, Any?>)[transType.type] as TextConverter?
        if (cached != null) {
            return cached
        }
        synchronized(this) {
            val existing = (value as MutableMap<Any?, Any?>)[transType.type] as TextConverter?
            if (existing == null) {
                // Regional converters are built on the base converter for the same direction. For
                // example, SIMPLE_TO_HONGKONG first gets SIMPLE_TO_TRADITIONAL through a recursive
                // call, then passes it to k0_2.x with t2hk.txt and false. The recursion re-enters
                // this synchronized block, which JVM monitors allow, and it also caches the base
                // converter.
                val converter = when (transType) {
                    TransType.SIMPLE_TO_TRADITIONAL -> {
                        k0_2.w(assets, "s2t.txt", false)
                    }

                    TransType.TRADITIONAL_TO_SIMPLE -> {
                        k0_2.w(assets, "t2s.txt", false)
                    }


                    TransType.HONGKONG_TO_SIMPLE -> {
                        k0_2.x(assets, getConverter(assets, TransType.TRADITIONAL_TO_SIMPLE), "t2hk.txt", true)
                    }

                    TransType.SIMPLE_TO_HONGKONG -> {
                        k0_2.x(assets, getConverter(assets, TransType.SIMPLE_TO_TRADITIONAL), "t2hk.txt", false)
                    }
                    TransType.TAIWAN_TO_SIMPLE -> {
                        k0_2.x(assets, getConverter(assets, TransType.TRADITIONAL_TO_SIMPLE), "t2tw.txt", true)
                    }

                    TransType.SIMPLE_TO_TAIWAN -> {
                        k0_2.x(assets, getConverter(assets, TransType.SIMPLE_TO_TRADITIONAL), "t2tw.txt", false)
                    }

                    else -> {
                        // Any other TransType fails with IllegalArgumentException naming the type,
                        // and nothing is cached.
                        throw IllegalArgumentException("暂不支持转化方式$transType")
                    }
                }
                (value as MutableMap<Any?, Any?>)[transType.type] = converter
                return converter
            }
            return existing
        }
    }

    override fun onDelete(packageName: String?) {
        (value as DownloadListener2?)?.onDelete(packageName)
    }

    // Replaces the current state unless it is final or ranks at least as high as the new one.
    fun updateState(newState: State) {
        // Example: a current RankedState of rank 3 is replaced by a new state of rank 5, but kept
        // when the new rank is 3 or lower. ResettableState and InitialState.instance are always
        // replaced, and any other current value, null included, throws
        // NoWhenBranchMatchedException.
        val flow = value as MutableStateFlow<Any?>
        var stateFlow: MutableStateFlow<Any?>
        var expected: Any?
        var update: Any?
        do {
            // When compareAndSet fails because another thread changed the flow after the read, the
            // loop reads again and decides again. A kept state is written back as the same value.
            stateFlow = flow
            update = null
            expected = stateFlow.value
            if (expected === update) {
                expected = null
            }
            var current = expected as State?
            if (current !is ResettableState && current != InitialState.instance) {
                if (current !is RankedState) {
                    if (current !is FinalState) {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (newState.rank > current.rank) {
                    current = newState
                }
            } else {
                current = newState
            }
            if (expected == null) {
                expected = update
            }
            if (current != null) {
                update = current
            }
        } while (!stateFlow.compareAndSet(expected, update))
    }

    override fun build(unused: MultiModelLoaderFactory): ModelLoader<Int, ParcelFileDescriptor> {
        // The loader turns Int resource ids from value into Uris and delegates the loading to the
        // Uri-to-ParcelFileDescriptor loader that the multi-factory builds.
        return ResourceLoader(value as Resources, unused.build(Uri::class.java, ParcelFileDescriptor::class.java))
    }

    /**
     * The factory holds nothing of its own, so there is nothing to release.
     */
    override fun teardown() {}

    companion object {
        @Volatile
        @JvmField
        var instance: ConverterHub? = null
    }
}
