package un

/** Handler of SummaryCallback's last case, which no built code constructs. */
abstract class d_2 {
    abstract fun f(value: Any?)
}
