/*
 * Builds button delegates from lambdas, plus a remembered form for use in composition; the getters
 * call the lambdas on every read, so captured state is seen at the time of access.
 */
@file:JvmName("ButtonDelegateKt")

package ru.telvotia.esys.android.common.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

fun buttonDelegate(
    onClick: () -> Unit,
    isClickable: () -> Boolean = { true },
    isEnabled: () -> Boolean = { true }
): ButtonDelegate = object : ButtonDelegate {
    // A disabled button is never clickable, whatever isClickable returns.
    override val clickable: Boolean
        get() = isClickable() && isEnabled()

    override val enabled: Boolean
        get() = isEnabled()

    override fun onClick() = onClick()
}

/**
 * The lambdas from the first composition are kept until one of the keys changes.
 */
@Composable
fun rememberButtonDelegate(
    vararg keys: Any,
    onClick: () -> Unit,
    isClickable: () -> Boolean = { true },
    isEnabled: () -> Boolean = { true }
): ButtonDelegate = remember(*keys) { buttonDelegate(onClick, isClickable, isEnabled) }
