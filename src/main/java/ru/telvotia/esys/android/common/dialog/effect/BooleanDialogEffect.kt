package ru.telvotia.esys.android.common.dialog.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import ru.telvotia.esys.android.common.dialog.BaseDialog
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.effect.ObservedEffect
import ru.telvotia.esys.android.common.id.rememberId

/**
 * An effect composable that manages the lifecycle of a dialog based on a boolean state.
 *
 * @param keys Additional keys to restart the observation if they change, similar to `LaunchedEffect`.
 * @param getValue A lambda that returns `true` to show the dialog and `false` to dismiss it.
 *                 This lambda is observed for changes.
 * @param factory A lambda that creates the dialog to be shown.
 */
@Composable
public fun BooleanDialogEffect(
    vararg keys: Any?,
    getValue: () -> Boolean,
    factory: () -> BaseDialog,
) {
    // The remembered id lets later dismiss calls reach the dialog shown here.
    val id = rememberId()
    val manager = LocalDialogManager.current
    // The id and manager join the caller's keys, so the observation restarts if the dialog manager
    // changes.
    @Suppress("UNCHECKED_CAST") ObservedEffect(*(keys as Array<out Any>), id, manager, getValue = getValue) { show ->
        if (show) {
            // The factory runs on every switch to true, so each showing builds a new dialog under
            // the same id.
            manager.showDialog(DialogData(id, factory()))
        } else {
            manager.dismissDialog(id)
        }
    }
    // Make sure the dialog does not outlive this composable.
    DisposableEffect(id) {
        onDispose { manager.dismissDialog(id) }
    }
}
