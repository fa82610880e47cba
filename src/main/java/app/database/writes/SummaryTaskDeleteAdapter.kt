package app.database.writes

import app.tracking.AppDatabase

/**
 * Delete statement slot of a SummaryTaskDao built on an AppDatabase; type picks the statement.
 * Nothing in the app runs it, so it holds only what the DAO hands in.
 */
class SummaryTaskDeleteAdapter(val owner: Any, val database: AppDatabase, val type: Int)
