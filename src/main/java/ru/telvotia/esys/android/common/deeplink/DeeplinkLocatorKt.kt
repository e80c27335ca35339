/*
 * Provides a DeeplinkLocator to composition; without a provider, a lazily made default is used.
 */
package ru.telvotia.esys.android.common.deeplink

import androidx.compose.runtime.staticCompositionLocalOf

val LocalDeeplinkLocator = staticCompositionLocalOf { DeeplinkLocator() }
