/*
 * A binder stub that serves two transaction codes and delivers their payloads to the l63 it must
 * also be. Code 2 carries optional signals, and code 1 carries a token string plus an optional
 * request. Both reject leftover parcel bytes, then write a no-exception reply and return true. Any
 * other code returns false.
 */
package app.ads

import dramerex.l63
import dramerex.nd0
import dramerex.pq0
import dramerex.xh0
import android.os.BadParcelableException
import android.os.Parcel
import coroutines.CompletableResult

abstract class ParcelableTransactBase : BinderStub {
    constructor(descriptor: String) : super(descriptor)

    final override fun handleTransaction(
        code: Int,
        data: Parcel,
        reply: Parcel,
    ): Boolean = when (code) {
        2 -> {
            // A nonzero int flag means a parcelable follows; zero means null, and nothing more is
            // read.
            val signals = if (data.readInt() != 0) {
                xh0.CREATOR.createFromParcel(data)
            } else {
                null
            }
            val dataAvail = data.dataAvail()
            if (dataAvail > 0) {
                throw BadParcelableException("Parcel data not fully consumed, unread size: $dataAvail")
            }
            (this as l63).a(signals)
            reply.writeNoException()
            true
        }

        1 -> {
            val trustlessToken = data.readString()
            val decagonRequestParcel = if (data.readInt() != 0) {
                nd0.CREATOR.createFromParcel(data)
            } else {
                null
            }
            val dataAvail = data.dataAvail()
            if (dataAvail > 0) {
                throw BadParcelableException("Parcel data not fully consumed, unread size: $dataAvail")
            }
            val transport = this as l63
            // trustlessToken!! throws NullPointerException when the parcel carried a null string.
            val token = pq0(trustlessToken!!)
            // Only the first token is delivered
            if (!transport.f.getAndSet(true)) {
                (transport.h as CompletableResult<pq0>).complete(token)
            }
            reply.writeNoException()
            true
        }

        else -> false
    }
}
