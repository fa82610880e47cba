package app.mainthread

import android.os.Handler

/** Holds the main-thread handler that delayed callbacks are posted to and removed from. */
class DelayedCallbackHolder(val handler: Handler)
