package app.ui.result

/** Listener type of TimePicker.setOnTimeClickListener, which keeps none. */
interface OnTimeClickListener
