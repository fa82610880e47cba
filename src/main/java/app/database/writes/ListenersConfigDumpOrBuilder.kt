package app.database.writes

import app.tracking.y_2

/**
 * Statement slot of a CloudSyncDao; type picks the statement. Nothing in the app runs it, so it
 * holds only what the DAO hands in.
 */
class ListenersConfigDumpOrBuilder(val owner: Any, val database: y_2, val type: Int)
