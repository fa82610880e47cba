// Stand-in for Firebase SDK: com.google.firebase.sessions.SessionDataSerializer, a class of the shrunk build that the code names.
// Only the members the code calls (PROJECT.md convention 3).
package com.google.firebase.sessions

/**
 * Serializer of the stored session data; defaultValue is what a corrupted store is replaced with.
 */
class SessionDataSerializer {
    @JvmField
    val defaultValue: Any? = null
}
