/*
 * Mode 0 makes a language the current one and either shows its cached templates or starts one
 * signed GET request for them. The result goes to TemplateResultHandler and failures go to
 * LoadErrorHandler, which both clear the pending mark. Any other mode returns BqGateway.startFlow
 * called with the language normalised by EventLogger.normalizeExtension.
 */
package app.summary3

import app.analytics.BqGateway
import app.audio4.EventLogger
import app.billing4.BillingRouteHelper
import app.config.AiSummaryConfig
import functions.ResultSupplier
import app.net.OkHttpRequester
import app.summary2.ResponseListener
import app.summary2.TemplateParser
import app.summary2.TemplatesDataConsumer
import app.util2.AppUtils
import identity.security.CryptoUtils
import java.util.TreeMap

class TemplateLoader(val language: String, val mode: Int) : ResultSupplier {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val lang = language
                // Repeated calls for the language already selected do nothing while its templates
                // are cached or being fetched.
                if (SummaryRepository.currentLanguage == lang && synchronized(SummaryRepository.lock) {
                        SummaryRepository.cache.containsKey(lang) || SummaryRepository.pendingLanguages.contains(lang)
                    }) return Unit
                // Set before the cache lookup, so callbacks for other languages only cache their
                // results instead of replacing what is shown.
                SummaryRepository.currentLanguage = lang

                val cached = synchronized(SummaryRepository.lock) { SummaryRepository.cache[lang] }
                // An empty list replaces the previous language's templates while this language
                // loads.
                SummaryRepository.templates.value = cached ?: emptyList()
                SummaryRepository.loading.value = cached == null

                if (cached != null) return Unit

                // Rechecked under the lock so only one caller marks the language pending. Example:
                // switching from A to B and back to A while A is still pending gets past the first
                // check, because the current language is B. Here it returns early, and A's result
                // is shown when it arrives because A is current again.
                val fetchNeeded = synchronized(SummaryRepository.lock) {
                    if (!SummaryRepository.cache.containsKey(lang) && !SummaryRepository.pendingLanguages.contains(lang)) {
                        SummaryRepository.pendingLanguages.add(lang)
                        true
                    } else false
                }
                if (!fetchNeeded) return Unit

                // Request the templates for this language with signed parameters
                val helper = BillingRouteHelper(AppUtils.getAiSummary())
                val onResult = TemplateResultHandler(lang, 0)
                val onError = LoadErrorHandler(lang)
                // A sorted map, so the parameters reach signRequest in key order.
                val params = TreeMap<String, String>()
                params["lang"] = lang
                CryptoUtils.signRequest(params, (helper.config as AiSummaryConfig).signKey, null)
                val requester = OkHttpRequester.getInstance()
                val config = helper.config as AiSummaryConfig
                val url = config.baseUrl + config.path
                val parser = TemplateParser(helper, 0)
                val consumer = TemplatesDataConsumer(onResult)
                requester!!.enqueueGetWithParams(url, params, ResponseListener(helper, parser, onError, consumer))
            }
            else -> return BqGateway.startFlow("voice_change", "voice_change_flow", "voiceChange", null, null, BqGateway.bundleOf("media_format", EventLogger.normalizeExtension(language)))
        }
        return Unit
    }
}
