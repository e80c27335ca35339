/*
 * Supplies the SystemUiController that composables read; without a provider, the factory's
 * instance is used.
 */
@file:JvmName("SystemUiControllerKt")

package ru.telvotia.esys.android.common.system

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy

internal val LocalSystemUiController = compositionLocalOf(structuralEqualityPolicy()) {
    SystemUiController()
}
