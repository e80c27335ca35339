/*
 * Turns data-layer Result values into UI states, clamps numbers, opens the browser or the dialer,
 * and formats money amounts. In every Result conversion, Success maps to Success, Failure maps to
 * Error, and any other Result maps to NotRequested. The data casts are unchecked, so a wrong type
 * argument only fails when the data is read. The intent helpers without an Activity receiver start
 * activities from the application context held in Deps.app.
 */
package ru.telvotia.esys.android.core.utils

import android.app.Activity
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.core.net.toUri

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency

import kotlin.math.roundToInt
import kotlin.math.roundToLong

import data.flow.Failure
import data.flow.Result
import data.flow.Success

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.Deps.app

/**
 * Shared formatter with the rouble currency; symbol placement and separators follow the default
 * locale at the time it is created.
 */
private val moneyNumberFormat = NumberFormat.getCurrencyInstance().apply {
    this.currency = Currency.getInstance("RUB")
}

/**
 * On Failure only the message is passed to the receiver's toError; the failure's data is not used,
 * unlike toUiListState.
 */
fun <T> UiListState<T>.fromDataStatus(dataStatus: Result<*>): UiListState<T> {
    return when (dataStatus) {
        is Success -> UiListState.Success(dataStatus.data as List<T>)
        is Failure -> toError(dataStatus.message)
        else -> UiListState.NotRequested()
    }
}

/**
 * The min check runs first, so when min > max a low value gives min, e.g. limit(5f, 10f, 3f)
 * returns 10f.
 */
fun limit(value: Float, min: Float = 0f, max: Float) = when {
    value < min -> min
    value > max -> max
    else -> value
}

/**
 * With the defaults, only negatives are clamped, e.g. limit(-3) returns 0.
 */
fun limit(value: Int, min: Int = 0, max: Int = Int.MAX_VALUE) = when {
    value < min -> min
    value > max -> max
    else -> value
}

/**
 * Needs FLAG_ACTIVITY_NEW_TASK because it starts from the application context; returns false
 * without starting anything when no app can handle the URI.
 */
fun navigateToBrowser(uri: String): Boolean {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(uri)
    intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
    return if (intent.resolveActivity(app.packageManager) != null) {
        app.applicationContext.startActivity(intent)
        true
    } else {
        false
    }
}

/**
 * On Failure the failure's own data is carried as a nullable list.
 */
fun <T> Result<*>.toUiListState(): UiListState<T> {
    return when (this) {
        is Success -> UiListState.Success(data as List<T>)
        is Failure -> UiListState.Error(message, data as List<T>?)
        else -> UiListState.NotRequested()
    }
}

fun <T> Result<*>.toUiState(): UiState<T> {
    return when (this) {
        is Success -> UiState.Success(data as T)
        is Failure -> UiState.Error(message, data as T?)
        else -> UiState.NotRequested()
    }
}

fun <T> UiState<T>.fromDataStatus(dataStatus: Result<*>): UiState<T> {
    return when (dataStatus) {
        is Success -> UiState.Success(dataStatus.data as T)
        is Failure -> toError(dataStatus.message)
        else -> UiState.NotRequested()
    }
}

/**
 * Starts from the Activity itself, so no new-task flag is set; resolution still uses the
 * application's package manager.
 */
fun Activity.navigateToBrowser(uri: String): Boolean {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(uri)
    return if (intent.resolveActivity(app.packageManager) != null) {
        startActivity(intent)
        true
    } else {
        false
    }
}

/**
 * The mapper runs on Success data, and on Failure only when data is non-null; otherwise the error
 * carries null.
 */
fun <T, R> Result<*>.toUiState(map: (T) -> R): UiState<R> {
    return when (this) {
        is Success -> UiState.Success(map(data as T))
        is Failure -> UiState.Error(message, data?.let { map(it as T) })
        else -> UiState.NotRequested()
    }
}

/**
 * The mapper is applied to each element, for both Success data and non-null Failure data.
 */
fun <T, R> Result<*>.toUiListState(map: (T) -> R): UiListState<R> {
    return when (this) {
        is Success -> UiListState.Success((data as List<T>).map(map))
        is Failure -> UiListState.Error(message, data?.let { (it as List<T>).map(map) })
        else -> UiListState.NotRequested()
    }
}

/**
 * BigDecimal(Double) holds the exact binary value, so 2.675 (stored just below it) becomes "2.67"
 * followed by a space and the rouble string.
 */
fun Number.asMoney(scale: Int = 2) = "${BigDecimal(toDouble()).setScale(scale, RoundingMode.HALF_EVEN)} ${getString(R.string.rouble)}"

// Whole part and suffix use textSize, the two-digit fractional part uses subTextSize
fun Double.moneyToAnnotatedString(
    textSize: TextUnit = AppDimens.d20sp,
    subTextSize: TextUnit = AppDimens.d16sp,
    @StringRes suffix: Int = R.string.rouble
) = buildAnnotatedString {
    // The amount is scaled to hundredths before splitting, e.g. 3.256 gives 325.6, which rounds to
    // 326 and shows "3." then "26".
    val cents = (Math.abs(this@moneyToAnnotatedString) * 100).roundToLong()
    withStyle(style = SpanStyle(fontSize = textSize)) {
        // The sign appears only if something nonzero survives rounding, so -0.004 shows "0.00",
        // not "-0.00".
        if (this@moneyToAnnotatedString < 0 && cents > 0) append("-")
        append((cents / 100).toString())
        append(".")
    }
    withStyle(style = SpanStyle(fontSize = subTextSize)) {
        // The absolute amount is rounded to whole hundredths; the fraction is the remainder, zero-padded to two digits,
        // e.g. 3.25 gives "3." then "25", and -3.25 gives "-3." then "25".
        append(String.format("%02d", cents % 100))
    }
    withStyle(style = SpanStyle(fontSize = textSize)) {
        append(" ")
        append(getString(suffix))
    }
}

/**
 * Uses the shared locale-dependent formatter.
 */
fun Double.moneyToString(): String = moneyNumberFormat.format(this)

/**
 * Trims the number and adds the tel: scheme; ACTION_DIAL only opens the dialer and places no call.
 */
fun navigateToDialer(phone: String) {
    val photoIntent = Intent(Intent.ACTION_DIAL)
    photoIntent.data = "tel:${phone.trim()}".toUri()
    photoIntent.flags = FLAG_ACTIVITY_NEW_TASK
    app.applicationContext.startActivity(photoIntent)
}

/**
 * The string is used as the URI unchanged, so the caller must include the scheme.
 */
fun navigateToDialerWithoutTel(phone: String) {
    val photoIntent = Intent(Intent.ACTION_DIAL)
    photoIntent.data = phone.toUri()
    photoIntent.flags = FLAG_ACTIVITY_NEW_TASK
    app.applicationContext.startActivity(photoIntent)
}

/**
 * Same HALF_EVEN rounding of the exact double as asMoney, without the currency suffix.
 */
fun Number.roundToString(scale: Int = 2) = BigDecimal(this.toDouble()).setScale(scale, RoundingMode.HALF_EVEN).toString()

@Composable
fun Float.toDp() = with(LocalDensity.current) {
    // Inside with(Density), this resolves to Density's member Float.toDp rather than recursing,
    // converting pixels with the current composition density.
    this@toDp.toDp()
}
