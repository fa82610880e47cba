package app.transcript

import android.app.Application

/** View model of the picker's list page (ItemListFragment); it holds no state of its own. */
class ItemListViewModel(application: Application) : AppViewModel(application)
