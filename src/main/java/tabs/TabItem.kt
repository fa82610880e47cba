package tabs

import androidx.fragment.app.Fragment

/**
 * One page of a tabbed pager: the tab title and the fragment shown under it.
 */
class TabItem {
    @JvmField var title: CharSequence? = null

    @JvmField var fragment: Fragment? = null
}
