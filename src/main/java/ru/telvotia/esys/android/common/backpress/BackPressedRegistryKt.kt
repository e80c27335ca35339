/*
 * Lets composables find a registry; the lambda builds one when no provider is set.
 */
package ru.telvotia.esys.android.common.backpress

import androidx.compose.runtime.compositionLocalOf

val LocalBackPressedRegistry = compositionLocalOf { BackPressedRegistry() }
