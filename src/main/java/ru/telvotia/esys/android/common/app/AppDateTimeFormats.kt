package ru.telvotia.esys.android.common.app

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.utils.getString

/** Formatters for [SimpleDateFormat] */
@SuppressLint("SimpleDateFormat")
object AppDateTimeFormats {

    /** Date */
    val dateFormat = SimpleDateFormat("dd.MM.yyyy")

    /** Default date */
    val dateFormatDefault = SimpleDateFormat("yyyy-MM-dd")

    /** Time */
    val timeFormat = SimpleDateFormat("HH:mm")

    /** Timestamp to "DD MMMM YYYY" */
    val spacerFullDateFormat = SimpleDateFormat("dd MMMM yyyy")

    /** Timestamp to "DD MMMM YYYY HH:mm" */
    val dateTimeFormat = SimpleDateFormat("dd MMMM yyyy HH:mm")

    /** Date format for validation */
    val validatorDateFormat = SimpleDateFormat("ddMMyyyy")

    /**
     * Converting a Unix timestamp to a string with the "Date" template.
     *
     * @param time Unix timestamp.
     * @return String date.
     */
    fun getDateAtString(time: Long): String {
        // DateFormat.format(Object) reads a Number as epoch milliseconds, so a value in seconds
        // prints a date in January 1970.
        return spacerFullDateFormat.format(time)
    }

    /**
     * Converting a Unix timestamp to a string with the "Date at time" template.
     *
     * @param time Unix timestamp.
     * @return String date.
     */
    fun getDateTimeAtString(time: Long): String {
        val spacerFullDate = spacerFullDateFormat.format(time)
        // The initializer still reads the Long parameter; the new local only shadows it from the
        // next line on.
        val time = timeFormat.format(time)
        return R.string.value_date_at_time.getString(spacerFullDate, time)
    }
}
