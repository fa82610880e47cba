package app.database.writes

/**
 * A row of the WorkName table: a unique work name and the work spec it names.
 */
class WorkNameEntity(val name: String?, val workSpecId: String?)
