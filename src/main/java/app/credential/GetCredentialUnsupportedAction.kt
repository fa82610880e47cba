/*
 * When invoked, tells the held CredentialCallback that getting a credential is unsupported on this
 * device, then returns Unit.
 */
package app.credential

import androidx.credentials.exceptions.GetCredentialUnsupportedException
import kotlin.jvm.internal.Lambda

class GetCredentialUnsupportedAction(
    callback: CredentialCallback
) : Lambda<Any?>(0), () -> Any? {
    val callback: CredentialCallback = callback

    override operator fun invoke(): Any? {
        callback.onError(
            GetCredentialUnsupportedException("Your device doesn't support credential manager")
        )
        return Unit
    }
}
