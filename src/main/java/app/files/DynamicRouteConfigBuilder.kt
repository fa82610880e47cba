package app.files

import androidx.lifecycle.Observer

/**
 * Observer of the search query of ResultListFragment's models (the name is the shrunk build's): a
 * change re-evaluates which result labels are shown.
 */
class DynamicRouteConfigBuilder(private val fragment: ResultListFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.refreshVisibility()
    }
}
