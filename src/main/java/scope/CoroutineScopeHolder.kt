package scope

import kotlinx.coroutines.CoroutineScope

/** Holds the coroutine scope the ads code shares (ads.util.AdsUtils.sharedScope, alts.endpoint.AdsUtils.instance). */
class CoroutineScopeHolder(val scope: CoroutineScope)
