/*
 * Builds two JSON-array strings of consent settings and hands each one, with its own key and
 * hm_2.o, to the inherited a method, returning what a returns. getFullConsentCheckMap pairs
 * consent keys with the values to match, and getConsentSignalsJson lists signal keys, each with a
 * dx type. The order inside each array follows the order of the add calls.
 */
package app.ads

import dramerex.dx
import dramerex.hm_2
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class ConsentFlags(flagValueProvider: FlagValueProvider) :
    hm_2(flagValueProvider) {
    companion object {
        @JvmStatic
        fun buildSignalEntry(key: String, type: dx) =
            JsonObject().apply {
                addProperty("bk", key)
                addProperty("sk", key)
                addProperty("type", type.a)
            }
    }

    fun getFullConsentCheckMap(): String = JsonArray().apply {
        // Every entry uses consent_value_type 1, so the result is
        // [{"consent_key":"gad_has_consent_for_cookies","consent_value_match":"0","consent_value_type":1},
        // followed by the IABTCF_gdprApplies entry matching "1"].
        fun buildConsentEntry(key: String, value: String) = JsonObject().apply {
            addProperty("consent_key", key)
            addProperty("consent_value_match", value)
            addProperty("consent_value_type", 1)
        }
        add(buildConsentEntry("gad_has_consent_for_cookies", value = "0"))
        add(
            buildConsentEntry(
                "IABTCF_gdprApplies",
                value = "1"
            )
        )
    }.toString()
        .let {
            a(
                "gads:full_consent_check_map",
                it,
                hm_2.o
            )
        }

    /**
     * Nineteen entries in the order added; apart from the key, the only thing that differs between
     * entries is the dx type chosen for it.
     */
    fun getConsentSignalsJson(): String = JsonArray().apply {
        add(buildSignalEntry("IABTCF_AddtlConsent", dx.STRING))
        add(buildSignalEntry("IABConsent_CMPPresent", dx.BOOLEAN))
        add(buildSignalEntry("IABTCF_CmpSdkID", dx.NUMBER))
        add(buildSignalEntry("IABConsent_ConsentString", dx.STRING))
        add(buildSignalEntry("IABTCF_gdprApplies", dx.NUMBER))
        add(buildSignalEntry("IABGPP_HDR_GppString", dx.STRING))
        add(buildSignalEntry("IABGPP_GppSID", dx.STRING))
        add(buildSignalEntry("gad_has_consent_for_cookies", dx.NUMBER))
        add(buildSignalEntry("IABConsent_ParsedPurposeConsents", dx.STRING))
        add(buildSignalEntry("personalized_ad_status", dx.STRING))
        add(buildSignalEntry("IABTCF_PolicyVersion", dx.NUMBER))
        add(buildSignalEntry("IABUSPrivacy_String", dx.STRING))
        add(buildSignalEntry("IABTCF_PurposeConsents", dx.STRING))
        add(buildSignalEntry("gad_rdp", dx.NUMBER))
        add(buildSignalEntry("IABConsent_SubjectToGDPR", dx.STRING))
        add(buildSignalEntry("IABTCF_TCString", dx.STRING))
        add(buildSignalEntry("UPTC_UptcString", dx.STRING))
        add(buildSignalEntry("IABConsent_ParsedVendorConsents", dx.STRING))
        add(buildSignalEntry("UMP_eids", dx.STRING))
    }.toString()
        .let {
            a(
                "gads:sp:json_string",
                it,
                hm_2.o
            )
        }
}
