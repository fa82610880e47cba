package app.bridge

import androidx.appcompat.view.menu.MenuBuilder

/**
 * One panel of a window and its menu.
 */
class PanelState(@JvmField val featureId: Int) {
    @JvmField
    var menu: MenuBuilder? = null
}
