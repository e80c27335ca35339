/*
 * Builds a container delegate whose flags call the given lambdas on each read; since remember has
 * no keys, the lambdas from the first composition stay in use.
 */
package ru.telvotia.esys.android.common.field.delegate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberInputFieldContainerDelegate(
    enabled: () -> Boolean = { true },
    error: () -> Boolean = { false },
    focused: () -> Boolean = { false },
) = remember {
    object : InputFieldContainerDelegate {
        override val enabled: Boolean
            get() = enabled()
        override val error: Boolean
            get() = error()
        override val focused: Boolean
            get() = focused()
    }
}
