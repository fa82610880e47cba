package listener

/**
 * Range listener of the player's progress view (A-B repeat); target is the PlayerFragment whose
 * player the range applies to.
 */
class BaseCallback(@JvmField val target: Any?)
