/*
 * Shows the given bottom sheets while the caller stays composed, and hides them when it leaves or
 * when the ids or the manager change.
 */
@file:JvmName("BindBottomSheetEffectKt")

package ru.telvotia.esys.android.common.bottomSheet.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager

@Composable
fun BindBottomSheetEffect(
    vararg bottomSheetIds: Int
) {
    val bottomSheetManager = LocalBottomSheetManager.current
    // Keyed on a list copy because arrays compare by identity, so equal ids do not restart the
    // effect.
    DisposableEffect(bottomSheetIds.toList(), bottomSheetManager) {
        bottomSheetIds.forEach {
            bottomSheetManager.showBottomSheet(it)
        }
        onDispose {
            bottomSheetIds.forEach {
                bottomSheetManager.hideBottomSheet(it)
            }
        }
    }
}
