/*
 * Builds a credential request and rejects an empty type at construction.
 */
package credentials

import android.os.Bundle

public class CredentialTypeRequest(
        type: String,
        data: Bundle) : kotlin.jvm.internal.i_2() {

    init {
        require(!type.isEmpty()) { "type should not be empty" }
    }
}
