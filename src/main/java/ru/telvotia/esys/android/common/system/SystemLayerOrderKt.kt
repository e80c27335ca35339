/*
 * Passes the enclosing layer order down the composition tree, with COMMON when none is provided
 * above.
 */
@file:JvmName("SystemLayerOrderKt")

package ru.telvotia.esys.android.common.system

import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalSystemLayerOrder = staticCompositionLocalOf { SystemLayerOrder.COMMON }
