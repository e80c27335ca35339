/*
 * Builds and remembers a DatePeriodFieldDelegate whose start date, end date and error message live
 * in Compose state. The start and end child delegates read those same states, so a date set
 * through the period delegate shows up in its input, and both inputs report the one shared error.
 * Validation only requires both dates to be set; once it has failed, each later date change reruns
 * it.
 */
@file:JvmName("DatePeriodFieldDelegateKt")

package ru.telvotia.esys.android.common.field.period

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.field.delegate.TextInputFieldWithContainerDelegate
import ru.telvotia.esys.android.common.utils.getString

@Composable
fun rememberDatePeriodFieldDelegate(vararg keys: Any?,
                                    initStartDate: Long? = null,
                                    initEndDate: Long? = null,
                                    isClickable: () -> Boolean = { true },
                                    isEnabled: () -> Boolean = { true },
                                    onClick: (Long?, Long?) -> Unit = { _, _ -> }): DatePeriodFieldDelegate {
    // The dates and error message use rememberSaveable so they outlive recreation from saved
    // state, while the focus flags and requesters below use remember and start over.
    val startDateState = rememberSaveable { mutableStateOf(initStartDate) }
    val endDateState = rememberSaveable { mutableStateOf(initEndDate) }
    val startDateFocusRequester = remember { FocusRequester() }
    val endDateFocusRequester = remember { FocusRequester() }
    val startFocused = remember { mutableStateOf(false) }
    val endFocused = remember { mutableStateOf(false) }

    val errorMessageState: MutableState<String?> = rememberSaveable { mutableStateOf(null) }

    // The isClickable, isEnabled and onClick lambdas are captured when the object is built and are
    // not keys, so newer ones take effect only after a key changes.
    return remember(*keys, startDateState, endDateState, startDateFocusRequester, endDateFocusRequester, startFocused, endFocused, errorMessageState) {
        object : DatePeriodFieldDelegate {
            override var errorMessage: String?
                get() {
                    return errorMessageState.value
                }
                set(value) {errorMessageState.value = value}

            override val startDateDelegate: TextInputFieldWithContainerDelegate = StartDateDelegate(startFocused, startDateFocusRequester, startDateState, isEnabled, errorMessageState)

            override val endDateDelegate: TextInputFieldWithContainerDelegate = EndDateDelegate(endFocused, endDateFocusRequester, endDateState, isEnabled, errorMessageState)

            override var startDate: Long?
                get() {
                    return startDateState.value
                }
                set(value) {
                    startDateState.value = value
                    // Rechecks only while an error is shown: setting startDate when the end is
                    // already set clears the error, but a first null date raises none until
                    // checkValidation is called.
                    if (!valid)
                        checkValidation()
                }

            override var endDate: Long?
                get() {
                    return endDateState.value
                }
                set(value) {
                    endDateState.value = value
                    if (!valid)
                        checkValidation()
                }

            override val clickable: Boolean
                get() {
                    return isClickable()
                }

            override val valid: Boolean
                get() {
                    // Before any check the error is null, so valid is true even with both dates
                    // missing.
                    return errorMessage == null
                }

            override fun onClick() {
                onClick(startDateState.value, endDateState.value)
            }

            override fun checkValidation(): Boolean {
                // Only presence is checked, so a start after the end still passes.
                if (startDateState.value == null || endDateState.value == null) {
                    errorMessage = getString(R.string.error_wrong_start_or_end_of_period)
                    return false
                }

                errorMessage = null
                return true
            }
        }
    }
}
