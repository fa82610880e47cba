package textview

import android.view.ActionMode
import android.widget.TextView

/** Wraps a TextView's selection action mode callback (API 26-27); every call goes to the wrapped one. */
class ActionModeCallbackWrapper(val wrappedCallback: ActionMode.Callback, val textView: TextView) :
    ActionMode.Callback by wrappedCallback
