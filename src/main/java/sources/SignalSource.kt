package sources

/** A source of one ads signal (ads.util.AdsUtils.wrapSignal). */
interface SignalSource
