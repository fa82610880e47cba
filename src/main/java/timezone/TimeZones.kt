/*
 * One UTC time zone, looked up once and then shared.
 */
package timezone

import java.util.TimeZone

object TimeZones {
    @JvmField
    val UTC: TimeZone = TimeZone.getTimeZone("UTC")
}
