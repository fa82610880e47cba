package app.transcript

import android.app.Application
import media.scan.LocalMediaScanner

/** View model of the picker's list page (ItemListFragment): the device's audio. */
class ItemListViewModel(application: Application) : ActivityHost(application, LocalMediaScanner.audio)
