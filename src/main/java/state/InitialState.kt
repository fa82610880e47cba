package state

/** The state a new holder starts in; any new state replaces it. */
class InitialState private constructor() : State {
    companion object {
        @JvmField
        val instance = InitialState()
    }
}
