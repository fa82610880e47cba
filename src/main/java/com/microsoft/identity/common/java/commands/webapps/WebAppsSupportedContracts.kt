/*
 * Serializable holder of the web-app contract names a caller supports, by default GetToken,
 * SignOut and GetCookies, printed as a bracketed comma-separated list.
 */
package com.microsoft.identity.common.java.commands.webapps

import java.io.Serializable

data class WebAppsSupportedContracts(val contracts: List<String> = listOf(GET_TOKEN, SIGN_OUT, GET_COOKIES)) : Serializable {
    override fun toString(): String {
        return contracts.joinToString(", ", "[", "]")
    }

    companion object {
        const val GET_TOKEN = "GetToken"
        const val SIGN_OUT = "SignOut"
        const val GET_COOKIES = "GetCookies"
    }
}
