package rpc

import ranking.TypeRanker

/**
 * Ranks loaded service providers and says whether one can be used at all on this runtime.
 */
interface ProviderRanking : TypeRanker {
    fun isAvailable(provider: Any?): Boolean
}
