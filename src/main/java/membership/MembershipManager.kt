package membership

/** Holds the signed-in account's membership as last fetched; cleared when the account signs out. */
class MembershipManager private constructor() {
    @Volatile
    var cache: Any? = null

    companion object {
        private val instance = MembershipManager()

        @JvmStatic
        fun getInstance(): MembershipManager = instance
    }
}
