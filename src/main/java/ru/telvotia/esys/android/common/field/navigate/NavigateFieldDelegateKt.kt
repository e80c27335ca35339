/*
 * Builds a NavigateFieldDelegate whose state and click come from caller lambdas, each invoked on
 * every property read so the field always sees current values.
 */
package ru.telvotia.esys.android.common.field.navigate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The object survives recompositions until keys change, so new lambdas passed with the same keys
 * are not picked up.
 */
@Composable
fun <T> rememberNavigateFieldDelegate(
    vararg keys: Any,
    getValue: () -> T? = { null },
    enabled: () -> Boolean = { true },
    error: () -> Boolean = { false },
    focused: () -> Boolean = { false },
    clickable: () -> Boolean = { true },
    onClick: () -> Unit,
): NavigateFieldDelegate<T> = remember(*keys) {
    object : NavigateFieldDelegate<T> {

        override val value: T? get() = getValue.invoke()

        override val enabled get() = enabled.invoke()

        override val error get() = error.invoke()

        override val focused get() = focused.invoke()

        override val clickable get() = clickable.invoke()

        override fun onClick() {
            onClick.invoke()
        }

    }
}
