/*
 * Three overloads feed each other: a plain value gets its own remembered state, a state gets a
 * getter reading it, and the last overload remembers an object forwarding selected to that getter
 * and setter.
 */
package ru.telvotia.esys.android.core.content.common.spinner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

// Keeps the selection in local state and also reports it through setSelected.
@Composable
fun <T> rememberSpinnerDelegate(
    vararg keys: Any?,
    value: T,
    setSelected: (T) -> Unit,
): SpinnerListDelegate<T> {
    // Remembered without keys, so a later value argument does not reset it.
    val selectedState = remember { mutableStateOf(value) }
    return rememberSpinnerDelegate(*keys, selectedState = selectedState) {
        // The callback runs before local state changes.
        setSelected(it)
        selectedState.value = it
    }
}

/**
 * selectedState is added to the keys, so a different state object rebuilds the delegate.
 */
@Composable
inline fun <T> rememberSpinnerDelegate(
    vararg keys: Any?,
    selectedState: MutableState<T>,
    crossinline setSelected: (T) -> Unit,
): SpinnerListDelegate<T> = rememberSpinnerDelegate(
    *keys, selectedState,
    getSelected = { selectedState.value },
    setSelected = setSelected,
)

/**
 * Lambdas captured at first composition stay in use until a key changes.
 */
@Composable
inline fun <T> rememberSpinnerDelegate(
    vararg keys: Any?,
    crossinline getSelected: () -> T,
    crossinline setSelected: (T) -> Unit,
): SpinnerListDelegate<T> = remember(*keys) {
    object : SpinnerListDelegate<T> {
        override var selected: T
            get() = getSelected()
            set(value) = setSelected(value)
    }
}
