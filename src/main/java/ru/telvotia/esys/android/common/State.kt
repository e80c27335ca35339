/*
 * Wraps a value in an ImmutableState, a State that never changes.
 */
package ru.telvotia.esys.android.common

import androidx.compose.runtime.State

fun <T> stateOf(value: T) : State<T> {
    return ImmutableState(value)
}
