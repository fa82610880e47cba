package app.provider

/**
 * Gives the object it was made for.
 */
interface SourceProvider {
    fun getSource(): Any?
}
