/*
 * Shows or dismisses a dialog under one remembered id, driven by a nullable value read from
 * snapshot state. A launched effect turns each new value into a show or a dismiss call on the
 * dialog manager, and a disposable effect dismisses the dialog when the composable leaves the
 * composition.
 */
package ru.telvotia.esys.android.common.dialog.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.dialog.BaseDialog
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.id.rememberId

/**
 * Побочный эффект для показа диалога на основе значения, возвращаемого [getValue].
 * Если значение == null - диалог закрывается.
 * При выходе из композиции диалог также закрывается.
 */
@Composable
fun <T> NullableDialogEffect(
    vararg keys: Any?,
    getValue: () -> T?,
    factory: (T) -> BaseDialog,
) {
    val id = rememberId()
    val manager = LocalDialogManager.current
    // Collection restarts whenever any key, the id or the manager changes.
    LaunchedEffect(*keys, id, manager) {
        var task: Job = AppDefaults.canceledJob
        // Equal consecutive values are dropped, so the factory is not called again for the same
        // value.
        snapshotFlow { getValue() }
            .distinctUntilChanged()
            .collect { value ->
                task.cancel()
                // The previous job is cancelled first, so an older show or dismiss cannot finish
                // after a newer value.
                task = launch {
                    if (value != null) {
                        manager.showDialog(id, factory.invoke(value))
                    } else {
                        manager.dismissDialog(id)
                    }
                }
            }
    }
    // Keyed only on id, so a change of keys does not dismiss the dialog; only leaving the
    // composition does.
    DisposableEffect(id) {
        onDispose { manager.dismissDialog(id) }
    }
}
