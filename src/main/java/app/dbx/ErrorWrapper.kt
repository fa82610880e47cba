package app.dbx

/**
 * A Dropbox API error with the message meant for the user.
 */
class ErrorWrapper<T>(@JvmField val error: T, @JvmField val userMessage: UserMessage?) {
    class UserMessage(@JvmField val text: String?)
}
