package androidx.core.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.solvavan.superrecorder.helper.data.PointItem
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Merged static helpers of the shrunk build (not a view class): the recording's points (marks)
 * file, the network type, null checks, a string join, a duration and a once-only flag.
 */
object t_2 {
    /** Set once the AI summary bridge has been added to its listeners. */
    @JvmField
    var e = false

    private const val POINTS_VERSION = 1

    /**
     * Reads a points file written by [L]: out[0] gets the file's version and out[1] the mark
     * count stored with it.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun <T> J(file: File, out: IntArray): ArrayList<T> {
        DataInputStream(FileInputStream(file).buffered()).use { input ->
            out[0] = input.readInt()
            out[1] = input.readInt()
            val size = input.readInt()
            val points = ArrayList<T>(size.coerceAtLeast(0))
            for (i in 0 until size) {
                val timeMs = input.readLong()
                val label = if (input.readBoolean()) input.readUTF() else null
                @Suppress("UNCHECKED_CAST")
                points.add(PointItem(timeMs, label) as T)
            }
            return points
        }
    }

    /**
     * Writes the points (PointItem marks) with the mark count to the file, replacing it. False
     * when the file's folder can't be made.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun L(count: Int, file: File, points: List<*>): Boolean {
        val dir = file.parentFile
        if (dir != null && !dir.exists() && !dir.mkdirs()) return false
        DataOutputStream(FileOutputStream(file).buffered()).use { output ->
            output.writeInt(POINTS_VERSION)
            output.writeInt(count)
            output.writeInt(points.size)
            for (point in points) {
                val item = point as PointItem
                output.writeLong(item.timeMs)
                output.writeBoolean(item.label != null)
                if (item.label != null) output.writeUTF(item.label)
            }
        }
        return true
    }

    /** The active network's type: 0 none, 16 Wi-Fi, 1 any other (cellular ...). */
    @JvmStatic
    fun D(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return 0
        val network = manager.activeNetwork ?: return 0
        val capabilities = manager.getNetworkCapabilities(network) ?: return 0
        return if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) 16 else 1
    }

    @JvmStatic
    fun c(prefix: String, value: Int): String = prefix + value

    /** Throws when a parameter named name is null. */
    @JvmStatic
    fun j(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    /** Throws when a value named name is null. */
    @JvmStatic
    fun l(value: Any?, name: String) {
        if (value == null) throw NullPointerException("$name must not be null")
    }

    /** The duration of value units; name is the flag it is the default of. */
    @JvmStatic
    fun b(value: Int, unit: DurationUnit, name: String): Duration = value.toDuration(unit)
}
