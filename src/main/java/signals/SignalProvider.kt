package signals

/** A named ads signal and the adapter that reads it (ads.util.AdsUtils.wrapSignal). */
class SignalProvider(val name: String, val adapter: SignalProviderAdapter)
