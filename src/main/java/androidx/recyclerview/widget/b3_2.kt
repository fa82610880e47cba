package androidx.recyclerview.widget

/**
 * The app's own value in an obfuscated name (no RecyclerView API): the calendar fields of one
 * instant, month 1 to 12, built by NaturalDateParser.fromMillis.
 */
class b3_2(val year: Int, val month: Int, val day: Int, val hour: Int, val minute: Int)
