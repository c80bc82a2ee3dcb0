package uno.intersoft.presentation.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The app's date texts: stored dates ("yyyy-MM-dd HH:mm", as the arrival date is kept and read
 * back), shown dates and the birth date a guest types (day, month, year).
 */
class DateFormatter {

    companion object {
        private const val STORED = "yyyy-MM-dd HH:mm"

        fun format(date: Date): String = SimpleDateFormat(STORED, Locale.US).format(date)

        /** A stored date as the guest reads it; "" for none. */
        fun formatDate(stored: String?): String {
            if (stored.isNullOrEmpty()) return ""
            val date = SimpleDateFormat(STORED, Locale.US).parse(stored) ?: return ""
            return SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US).format(date)
        }

        /** The day of a chat message ("dd.MM.yyyy") and its time ("HH:mm"); "" for none. */
        fun formatDay(date: Date?): String = if (date == null) "" else SimpleDateFormat("dd.MM.yyyy", Locale.US).format(date)

        fun formatTime(date: Date?): String = if (date == null) "" else SimpleDateFormat("HH:mm", Locale.US).format(date)

        fun isSameDay(first: Date?, second: Date?): Boolean {
            if (first == null || second == null) return false
            val a = Calendar.getInstance().apply { time = first }
            val b = Calendar.getInstance().apply { time = second }
            return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
        }

        /**
         * A real calendar date typed day, month, year: the birth-date field's text ("dd/MM/yyyy")
         * or its digits alone ("ddMMyyyy").
         */
        fun isValidDate(text: String): Boolean {
            val digits = text.replace(Regex("\\D"), "")
            val format = SimpleDateFormat("ddMMyyyy", Locale.US).apply { isLenient = false }
            return try {
                digits.length == 8 && format.parse(digits) != null
            } catch (e: ParseException) {
                false
            }
        }
    }
}
