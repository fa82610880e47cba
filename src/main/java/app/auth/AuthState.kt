/*
 * Holds the state of one authorization flow, together with a PKCE pair generated when the instance
 * is built. The constructor fills the request fields and the pkceManager initializer fills the
 * verifier and then the challenge. After construction, authStateNonce is the only property that
 * can change. equals, hashCode and toString cover the same thirteen properties, including the
 * generated pair and the nonce.
 */
package app.auth

import android.content.Intent
import androidx.work.w_2
import com.dropbox.core.IncludeGrantedScopes
import com.dropbox.core.TokenAccessType
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import p7.m_2
import p7.n_2
import p7.o_2
import w7.j_2

class AuthState(
    val host: m_2? = null,
    val appKey: String? = null,
    val apiType: String? = null,
    val desiredUid: String? = null,
    val alreadyAuthedUids: List<String> = emptyList(),
    val sessionId: String? = null,
    val tokenAccessType: TokenAccessType? = null,
    val requestConfig: o_2? = null,
    val scope: String? = null,
    val includeGrantedScopes: IncludeGrantedScopes? = null
) {
    /**
     * Nothing assigns this property, so it is always null and takes part in equals and hashCode
     * only as null.
     */
    val result: Intent? = null

    /**
     * PKCE pair: a random 128-character code verifier and its SHA-256 code challenge
     * with trailing '=' padding removed.
     */
    val pkceManager = n_2().apply {
        // The verifier has to be built first because the challenge below is computed from it.
        a = StringBuilder(128).apply {
            repeat(128) {
                // nextInt(66) returns 0 to 65, which matches the 66 characters of this alphabet
                // (26 lowercase, 26 uppercase, 10 digits and four symbols). Every character can
                // therefore be chosen, and no index falls out of range.
                append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-._~"[n_2.c.nextInt(66)])
            }
        }.toString()
        b = try {
            val digest = MessageDigest.getInstance("SHA-256")
            // The verifier is hashed as US-ASCII bytes. Every alphabet character is ASCII, so each
            // character becomes exactly one byte.
            val bytes = digest.digest(a.toByteArray(Charsets.US_ASCII))
            val encoded = j_2.b(bytes)
            encoded.replace(Regex("=+$"), "")
        } catch (e: NoSuchAlgorithmException) {
            // Every Java platform must provide SHA-256, so getInstance is not expected to reach
            // this branch.
            throw w_2.E("Impossible", e)
        } catch (e: UnsupportedEncodingException) {
            throw w_2.E("Impossible", e)
        }
    }

    /**
     * This property is mutable and also part of equals and hashCode. Setting it after the instance
     * has been stored in a hashed set or map changes its hash.
     */
    var authStateNonce: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthState) return false

        if (host != other.host) return false
        if (result != other.result) return false
        if (pkceManager != other.pkceManager) return false
        if (authStateNonce != other.authStateNonce) return false
        if (appKey != other.appKey) return false
        if (apiType != other.apiType) return false
        if (desiredUid != other.desiredUid) return false
        if (alreadyAuthedUids != other.alreadyAuthedUids) return false
        if (sessionId != other.sessionId) return false
        if (tokenAccessType != other.tokenAccessType) return false
        if (requestConfig != other.requestConfig) return false
        if (scope != other.scope) return false
        if (includeGrantedScopes != other.includeGrantedScopes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = host?.hashCode() ?: 0
        result = 31 * result + (this.result?.hashCode() ?: 0)
        result = 31 * result + pkceManager.hashCode()
        result = 31 * result + (authStateNonce?.hashCode() ?: 0)
        result = 31 * result + (appKey?.hashCode() ?: 0)
        result = 31 * result + (apiType?.hashCode() ?: 0)
        result = 31 * result + (desiredUid?.hashCode() ?: 0)
        result = 31 * result + alreadyAuthedUids.hashCode()
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (tokenAccessType?.hashCode() ?: 0)
        result = 31 * result + (requestConfig?.hashCode() ?: 0)
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + (includeGrantedScopes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "State(mHost=$host, result=$result, mPKCEManager=$pkceManager, mAuthStateNonce=$authStateNonce, mAppKey=$appKey, mApiType=$apiType, mDesiredUid=$desiredUid, mAlreadyAuthedUids=$alreadyAuthedUids, mSessionId=$sessionId, mTokenAccessType=$tokenAccessType, mRequestConfig=$requestConfig, mScope=$scope, mIncludeGrantedScopes=$includeGrantedScopes)"
    }
}
