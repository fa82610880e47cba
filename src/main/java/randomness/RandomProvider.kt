package randomness

import java.util.Random

/** Gives the random source to use. Plain declaration (PROJECT.md convention 3): only the members its implementers override. */
interface RandomProvider {
    fun random(): Random
}
