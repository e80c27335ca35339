/*
 * Builds RoundedButtonDelegate instances. roundedButtonDelegate creates one directly, and the
 * composable variant keeps one across recompositions. By default a button is clickable, enabled
 * and not loading.
 */
@file:JvmName("RoundedButtonDelegateKt")

package ru.telvotia.esys.android.common.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The lambdas from the first composition are kept until a key changes, so pass as keys any values
 * they capture that may change.
 */
@Composable
fun rememberRoundedButtonDelegate(
    vararg keys: Any?,
    isClickable: () -> Boolean = { true },
    isEnabled: () -> Boolean = { true },
    isLoading: () -> Boolean = { false },
    onClick: () -> Unit,
) = remember(*keys) { roundedButtonDelegate(onClick, isClickable, isEnabled, isLoading) }

fun roundedButtonDelegate(
    onClick: () -> Unit,
    isClickable: () -> Boolean = { true },
    isEnabled: () -> Boolean = { true },
    isLoading: () -> Boolean = { false },
): RoundedButtonDelegate = RoundedButtonDelegateImpl(isClickable, isEnabled, isLoading, onClick)
