package app.ads

/** Something that makes a fresh copy of itself. Plain declaration (PROJECT.md convention 3): only the members its implementers override. */
interface Replicable {
    fun replicate(): Replicable
}
