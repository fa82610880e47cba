package dramerex

/**
 * One value handed on as a result: the trustless token string (app/ads ParcelableTransactBase) or a
 * parsed Tink keyset (androidx.work.z_2.keysetFromBase64).
 */
class pq0(@JvmField val a: Any)
