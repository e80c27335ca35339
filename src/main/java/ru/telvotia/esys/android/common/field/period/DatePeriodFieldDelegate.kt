/*
 * Describes a clickable, validatable field for choosing a date period, with a text-input delegate
 * for each end of the range and nullable start and end values that the caller can read and set.
 */
package ru.telvotia.esys.android.common.field.period

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.field.ValidationDelegate
import ru.telvotia.esys.android.common.field.content.InputWarningDelegate
import ru.telvotia.esys.android.common.field.delegate.TextInputFieldWithContainerDelegate

interface DatePeriodFieldDelegate : ClickableDelegate, InputWarningDelegate, ValidationDelegate {

    override var errorMessage: String?

    val startDateDelegate: TextInputFieldWithContainerDelegate

    val endDateDelegate: TextInputFieldWithContainerDelegate

    var startDate: Long?

    var endDate: Long?

}
