package signals

import sources.SignalSource

/** Adapts a signal source for a SignalProvider (ads.util.AdsUtils.wrapSignal). */
class SignalProviderAdapter(val source: SignalSource)
