/*
 * Composition local for the DialogManager, built from a new instance when no provider supplies
 * one.
 */
@file:JvmName("DialogManagerKt")

package ru.telvotia.esys.android.common.dialog

import androidx.compose.runtime.staticCompositionLocalOf

val LocalDialogManager = staticCompositionLocalOf { DialogManager() }
