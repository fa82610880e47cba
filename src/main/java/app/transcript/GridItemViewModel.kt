package app.transcript

import android.app.Application

/** View model of the picker's grid page (GridListFragment); it holds no state of its own. */
class GridItemViewModel(application: Application) : AppViewModel(application)
