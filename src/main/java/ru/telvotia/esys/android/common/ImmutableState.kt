/*
 * A read-only Compose State whose value is fixed at construction.
 */
package ru.telvotia.esys.android.common

import androidx.compose.runtime.State

data class ImmutableState<T>(override val value: T) : State<T>
