package app.database.writes

/**
 * A row of the WorkTag table: a tag and the work spec it is attached to.
 */
class WorkTagEntity(val tag: String?, val workSpecId: String?)
