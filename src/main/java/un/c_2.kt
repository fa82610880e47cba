package un

/** Context handed to d_2 in SummaryCallback's last case, which no built code constructs. */
class c_2 {
    @JvmField
    var b: Any? = null
}
