package util

import java.util.Calendar
import java.util.TimeZone

/** Reads ISO-8601 date-times such as 2026-08-01T10:15:00Z or 2026-08-01T12:15:00.250+02:00. */
object IsoDateParser {
    private val ISO = Regex("""(\d{4})-(\d{2})-(\d{2})T(\d{2}):(\d{2})(?::(\d{2})(?:\.(\d+))?)?(Z|[+-]\d{2}:?\d{2})""")

    /** Epoch milliseconds, or null for a blank or invalid value. */
    @JvmStatic
    fun parseIsoMillis(iso: String): Long? {
        val match = ISO.matchEntire(iso.trim()) ?: return null
        val (year, month, day, hour, minute, second, fraction, zone) = match.destructured
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.clear()
        // Not lenient, so a month 13 or an hour 25 is rejected instead of rolled over.
        calendar.isLenient = false
        calendar.set(year.toInt(), month.toInt() - 1, day.toInt(), hour.toInt(), minute.toInt(), second.ifEmpty { "0" }.toInt())
        val millis = fraction.padEnd(3, '0').take(3).toInt()
        val offsetMinutes = if (zone == "Z") {
            0
        } else {
            val digits = zone.substring(1).replace(":", "")
            val minutes = digits.substring(0, 2).toInt() * 60 + digits.substring(2).toInt()
            if (zone[0] == '-') -minutes else minutes
        }
        return try {
            calendar.timeInMillis + millis - offsetMinutes * 60_000L
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
