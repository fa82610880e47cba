// Stand-in for Firebase SDK: com.google.firebase.sessions.ProcessDataManagerImpl, a class of the shrunk build that the code names.
// Only the members the code calls (PROJECT.md convention 3).
package com.google.firebase.sessions

import android.app.Application
import java.util.UUID

/**
 * Data of this process for session tracking; b makes the process's own id.
 */
class ProcessDataManagerImpl {
    companion object {
        /** A new random UUID string, made once per process by its lazy holder. */
        @JvmStatic
        fun b(manager: ProcessDataManagerImpl): Any? = UUID.randomUUID().toString()

        /** The name of this process, read once by its lazy holder. */
        @JvmStatic
        fun c(manager: ProcessDataManagerImpl): Any? = Application.getProcessName()

        /** The generator's next id as a string. */
        @JvmStatic
        fun a(generator: UuidGenerator): Any? = generator.next().toString()
    }
}
