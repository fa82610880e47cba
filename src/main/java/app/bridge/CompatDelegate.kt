package app.bridge

import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

/**
 * The window side of the menu callbacks: open state, window, panels.
 */
interface CompatDelegate {
    val isOpen: Boolean
    val window: Window
    val isHandled: Boolean
    val panels: Array<PanelState?>?

    fun dispatchPanelClosed(featureId: Int, panel: PanelState?, menu: MenuBuilder?)

    fun closePanel(panel: PanelState, allMenusAreClosing: Boolean)
}
