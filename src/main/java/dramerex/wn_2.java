package dramerex;

/** How an ad request's bidding signal was obtained. */
public enum wn_2 {
    UNKNOWN,
    COLLECTED_BIDDING_SIGNAL
}
