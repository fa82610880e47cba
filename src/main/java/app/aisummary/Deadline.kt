/*
 * Turns a date, an optional time and a zone id into epoch milliseconds.
 */
package app.aisummary

import java.util.Calendar
import java.util.TimeZone

data class Deadline(val year: Int, val month: Int, val day: Int, val zoneId: String, val hour: Int, val minute: Int) {

    fun toMillis(): Long {
        val cal = Calendar.getInstance(TimeZone.getTimeZone(zoneId))
        cal.clear()
        // hour == -1 means only the date is known
        val allDay = hour == -1
        // Month is 1-based, so 3 becomes Calendar index 2. After clear(), an all-day value is
        // midnight in that zone.
        if (allDay) cal.set(year, month - 1, day)
        else cal.set(year, month - 1, day, hour, minute, 0)
        return cal.timeInMillis
    }
}
