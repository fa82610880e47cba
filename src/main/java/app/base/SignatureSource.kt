package app.base

import android.content.pm.PackageManager
import android.content.pm.Signature

/**
 * Gives the signing certificates of an installed package.
 */
interface SignatureSource {
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>
}
