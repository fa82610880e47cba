package state

/** Whether the player screen's session is still open; the player clears it when it exits. */
object PlayerSession {
    @JvmField
    var active = false

    @JvmStatic
    fun getInstance(): PlayerSession = this
}
