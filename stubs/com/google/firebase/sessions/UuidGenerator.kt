// Stand-in for Firebase SDK: com.google.firebase.sessions.UuidGenerator, the id source of session tracking that the code names.
// Only the members the code calls (PROJECT.md convention 3).
package com.google.firebase.sessions

import java.util.UUID

/** Makes the ids that tell processes apart. */
fun interface UuidGenerator {
    fun next(): UUID
}
