package dramerex;

/** The value kind of a signal config flag. Only ads.util.AdsUtils refers to it. */
public enum SignalConfigKey {
    JSON_OBJECT
}
