package tb

/**
 * A calendar day without time or zone; month is 1 to 12.
 */
data class CalendarDate(
    val year: Int,
    val month: Int,
    val day: Int,
)
