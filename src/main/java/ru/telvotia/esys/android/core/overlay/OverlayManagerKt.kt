/*
 * Composition local through which callers reach the overlay manager, with a default manager when
 * none is provided.
 */
@file:JvmName("OverlayManagerKt")

package ru.telvotia.esys.android.core.overlay

import androidx.compose.runtime.staticCompositionLocalOf

val LocalOverlayManager = staticCompositionLocalOf { OverlayManager() }
