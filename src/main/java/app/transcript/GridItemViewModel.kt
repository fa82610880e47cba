package app.transcript

import android.app.Application
import media.scan.LocalMediaScanner

/** View model of the picker's grid page (GridListFragment): the device's videos. */
class GridItemViewModel(application: Application) : ActivityHost(application, LocalMediaScanner.video)
