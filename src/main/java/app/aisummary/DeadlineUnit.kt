package app.aisummary

/**
 * What one token of a deadline phrase is: a number, a month or weekday name, a relative day, a
 * unit word that gives the number before it its role (day, month, year before or after), or a
 * word to skip.
 */
enum class DeadlineUnit {
    NUM,
    MONTH,
    WEEKDAY,
    REL,
    ROLE_DAY,
    ROLE_MONTH,
    ROLE_YEAR_PRE,
    ROLE_YEAR_POST,
    IGNORE
}
