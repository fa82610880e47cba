package tools

import com.solvavan.superrecorder.App

/**
 * One entry of the tools tab: [id] picks the action, [type] the media picker (-2 opens another
 * app's listing, -3 and the others start a screen), [titleRes] is shown as [title].
 */
class ToolItem(
    @JvmField val id: Int,
    @JvmField val iconRes: Int,
    titleRes: Int,
    @JvmField val type: Int,
) {
    @JvmField
    val title: String? = App.appContext.getString(titleRes)

    /** Shows the pro mark on the entry. */
    @JvmField
    var isPro: Boolean = false

    /** Feature name of the entry, e.g. "fileSTT". */
    @JvmField
    var featureKey: String? = null

    /** Drawable drawn over the entry, 0 for none. */
    @JvmField
    var badgeRes: Int = 0
}
