/*
 * Describes a clickable field holding an optional value of type T, whose hint floats exactly when
 * that value is present.
 */
package ru.telvotia.esys.android.common.field.navigate

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.field.delegate.InputFieldContainerDelegate
import ru.telvotia.esys.android.common.field.hint.FloatHintDelegate

interface NavigateFieldDelegate<T> : InputFieldContainerDelegate, ClickableDelegate, FloatHintDelegate {

    val value: T?

    override val hintActive: Boolean
        get() = value != null
}
