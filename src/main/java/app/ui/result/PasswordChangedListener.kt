package app.ui.result

/** Listener type of PasswordView.setOnPasswordChangedListener; the view calls no member of it. */
interface PasswordChangedListener
