/*
 * Keeps the app's shared numbers, strings, timings and the location permission list in one object,
 * so UI code, input fields and animations all read the same values. Plain numbers and strings are
 * compile-time const. The timings are kotlin.time Duration values built when the object
 * initializes, so callers convert them, as AppDefaults does with toInt(DurationUnit.MILLISECONDS).
 */
package ru.telvotia.esys.android.common.app

import android.Manifest
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

@Suppress("MagicNumber")
/** Application constants. */
object AppConstants {
    // Float constants
    const val FLOAT_HINT_PADDING_MULTIPLIER = 1f
    const val FLOAT_HINT_SELF_PADDING_MULTIPLIER = 0.5f
    const val FLOAT_HINT_SELF_TRANSITION_MULTIPLIER = 0.7f
    const val INPUT_FIELD_HEIGHT_MULTIPLIER = 2.4f
    const val TEXT_SIZE_MODIFIER = 1.4000001f
    const val TEXT_TOP_PADDING_MODIFIER = 0.2f
    const val TEXT_BOTTOM_PADDING_MODIFIER = 0.2f

    // Animation constants
    val CLICK_AWAIT = 300.milliseconds

    /**
     * This is exactly half of FAST_ANIMATION_TIME. AppDefaults uses it both as a tween duration
     * and as a tween delay, so a delayed phase starts at 125 ms and ends at 250 ms.
     */
    val HALF_ANIMATION_TIME = 125.milliseconds
    val FAST_ANIMATION_TIME = 250.milliseconds
    val MEDIUM_ANIMATION_TIME = 500.milliseconds
    val SLOW_ANIMATION_TIME = 1000.milliseconds

    val SHORT_ANIMATION_DELAY = 250.milliseconds
    val MEDIUM_ANIMATION_DELAY = 500.milliseconds
    val LONG_ANIMATION_DELAY = 1000.milliseconds

    val UI_DELAY_TECH = 10.milliseconds
    val UI_DELAY_SHORT = 200.milliseconds
    val UI_DELAY_MEDIUM = 500.milliseconds
    val UI_DELAY_LONG = 1000.milliseconds
    val UI_DELAY_MEDIUM_LONG = 2000.milliseconds
    val UI_DELAY_VERY_LONG = 4000.milliseconds
    /**
     * This aliases UI_DELAY_MEDIUM, so changing that value also changes the debounce window,
     * currently 500 ms.
     */
    val DEBOUNCE = UI_DELAY_MEDIUM

    // Field constants
    const val PHONE_NUMBER_LENGTH = 10
    /**
     * This matches the eight X slots of the "XX.XX.XXXX" date mask and the eight pattern letters
     * of "ddMMyyyy".
     */
    const val DATE_LENGTH = 8
    const val PASSWORD_MAX_LENGTH = 30
    const val LOGIN_MAX_LENGTH = 30
    const val PIN_CODE_LENGTH = 4
    const val SMS_CODE_LENGTH = 4
    const val MAC_TEXT_COUNT = 6

    // Alpha constants
    const val DISABLED_VIEW_ALPHA = 0.5f

    // Z-index constants
    const val Z_INDEX_COMMON = 1f

    // Lifecycle constants
    const val START_ID = 0
    const val EVENT_CACHE = 8

    const val EXTRA_DEEP_LINK = "extra_deep_link"
    const val ACTION_UPDATE = "action_update"

    val TOAST_LENGTH_SHORT = 4.seconds

    /** List of permissions */
    val permissionsForLocation =
        listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
}
