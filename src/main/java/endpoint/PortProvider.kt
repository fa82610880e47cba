package endpoint

/** Gives the port used when an address names none. Plain declaration (PROJECT.md convention 3): only the members its implementers override. */
interface PortProvider {
    fun defaultPort(): Int
}
