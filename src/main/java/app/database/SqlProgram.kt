package app.database

/**
 * A compiled SQL program that query arguments are bound into.
 */
interface SqlProgram
