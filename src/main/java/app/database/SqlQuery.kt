package app.database

/**
 * A SQL query with its bind arguments, which it writes into a program with bindTo.
 */
interface SqlQuery {
    val query: String

    fun bindTo(program: SqlProgram?)
}
