/*
 * A static composition local Int that reads 0 when no provider sets it.
 */
package ru.telvotia.esys.android.common

import androidx.compose.runtime.staticCompositionLocalOf

val LocalParentId = staticCompositionLocalOf { 0 }
