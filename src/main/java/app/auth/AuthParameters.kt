/*
 * Holds the settings for one authorization request and gives them value semantics: equals compares
 * all ten properties, hashCode folds the same ten with the multiplier 31, and toString prints
 * them. Only the five constructor parameters can differ between instances. The other five
 * properties have fixed initializers, so two instances are equal exactly when their uids, token
 * access type, request config, host and scope match.
 */
package app.auth

import com.dropbox.core.IncludeGrantedScopes
import com.dropbox.core.TokenAccessType
import com.dropbox.core.DbxHost
import com.dropbox.core.DbxRequestConfig

class AuthParameters(
    val alreadyAuthedUids: List<String>,
    val tokenAccessType: TokenAccessType?,
    val requestConfig: DbxRequestConfig?,
    val host: DbxHost?,
    val scope: String?
) {
    /**
     * Every instance gets this same value, as do the four properties below, so none of them can
     * make two instances unequal.
     */
    val appKey: String? = "YOUR_APP_KEY"
    val apiType: String? = "1"
    val desiredUid: String? = null
    val sessionId: String? = null
    val includeGrantedScopes: IncludeGrantedScopes? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthParameters) {
            return false
        }

        if (appKey != other.appKey) return false
        if (apiType != other.apiType) return false
        if (desiredUid != other.desiredUid) return false
        // List equality is element by element and in order, so ["a", "b"] and ["b", "a"] make two
        // instances unequal.
        if (alreadyAuthedUids != other.alreadyAuthedUids) return false
        if (sessionId != other.sessionId) return false
        if (tokenAccessType != other.tokenAccessType) return false
        if (requestConfig != other.requestConfig) return false
        if (host != other.host) return false
        if (scope != other.scope) return false
        if (includeGrantedScopes != other.includeGrantedScopes) return false

        return true
    }

    override fun hashCode(): Int {
        // A null property adds 0, and each step first multiplies the running total by 31, so the
        // order of properties changes the result. This list must cover the same properties that
        // equals compares.
        var result = appKey?.hashCode() ?: 0
        result = 31 * result + (apiType?.hashCode() ?: 0)
        result = 31 * result + (desiredUid?.hashCode() ?: 0)
        result = 31 * result + alreadyAuthedUids.hashCode()
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (tokenAccessType?.hashCode() ?: 0)
        result = 31 * result + (requestConfig?.hashCode() ?: 0)
        result = 31 * result + (host?.hashCode() ?: 0)
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + (includeGrantedScopes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AuthParameters(sAppKey=$appKey, sApiType=$apiType, sDesiredUid=$desiredUid, sAlreadyAuthedUids=$alreadyAuthedUids, sSessionId=$sessionId, sTokenAccessType=$tokenAccessType, sRequestConfig=$requestConfig, sHost=$host, sScope=$scope, sIncludeGrantedScopes=$includeGrantedScopes)"
    }
}
