/*
 * Declares two static composition locals, one for a parent and one for the current
 * ViewModelStoreOwner, each falling back to an anonymous TransientViewModelStoreOwner when nothing
 * provides a value.
 */
@file:JvmName("TransientViewModelStoreOwnerKt")

package ru.telvotia.esys.android.common

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

val LocalParentViewModelStoreOwner: ProvidableCompositionLocal<ViewModelStoreOwner> =
    staticCompositionLocalOf { object : TransientViewModelStoreOwner() {} }

val LocalViewModelStoreOwner: ProvidableCompositionLocal<ViewModelStoreOwner> =
    staticCompositionLocalOf { object : TransientViewModelStoreOwner() {} }
