/*
 * Supplies a ShimmerProvider through composition, with a new one as the default.
 */
@file:JvmName("ShimmerProviderKt")

package ru.telvotia.esys.android.common.shimmer

import androidx.compose.runtime.staticCompositionLocalOf

val LocalShimmerProvider = staticCompositionLocalOf { ShimmerProvider() }
