package pdf

/**
 * Page layout for a PDF export, in PostScript points: page width and height (595 x 842 is A4) and
 * the margin kept free on every side.
 */
data class CalendarDate(
    val width: Int,
    val height: Int,
    val margin: Int,
)
