package app.recorder.ui

import app.dialog.ResultCallback

/** Result of the player's speed dialog: the chosen speed is applied to the player and shown. */
class BaseCallback2(@JvmField val fragment: PlayerFragment) : ResultCallback {
    override fun onResult(obj: Any?) {
        val speed = obj as Float? ?: return
        fragment.speed = speed
        fragment.speedEnabled = true
        fragment.speedText.text = "x$speed"
        fragment.player.setSpeed(speed)
    }
}
