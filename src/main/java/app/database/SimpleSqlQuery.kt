package app.database

/** A simple query implementation with no bind arguments.  */
class SimpleSqlQuery(override val query: String) :
    SqlQuery {
    /**
     * There are no arguments, so binding leaves the program untouched.
     */
    override fun bindTo(program: SqlProgram?) {}
}
