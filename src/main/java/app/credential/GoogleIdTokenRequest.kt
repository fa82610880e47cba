/*
 * Describes a credential request for an ID-token credential type and rejects an empty type when it
 * is built.
 */
package app.credential

import android.content.ComponentName
import android.os.Bundle

open class GoogleIdTokenRequest(
    type: String,
    requestData: Bundle,
    candidateQueryData: Bundle,
    fillInIntentRequired: Boolean,
    extractRequestData: Boolean,
    allowedProviders: Set<ComponentName>
) : CredentialOption(type, requestData) {
    init {
        require(type.isNotEmpty()) { "type should not be empty" }
    }

    /**
     * Fixes type to the ID-token constant and fillInIntentRequired to true, with no allowed
     * providers, so callers only supply the data bundles and the extraction flag.
     */
    constructor(
        data: Bundle,
        candidateQueryData: Bundle,
        extractRequestData: Boolean
    ) : this(
        type = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL",
        requestData = data,
        candidateQueryData = candidateQueryData,
        fillInIntentRequired = true,
        extractRequestData = extractRequestData,
        allowedProviders = emptySet<ComponentName>()
    )
}
