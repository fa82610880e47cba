package graphics

/** Scan state of app.ads.MiscUtils.parsePathData: whether the next number starts on the delimiter. */
class FloatScanResult {
    @JvmField var nextStartsAtEnd = false
}
