package state

/** A state kept in ConverterHub's state flow; only RankedState carries a rank above 0. */
interface State {
    val rank: Int
        get() = 0
}
