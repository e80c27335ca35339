/*
 * Keeps the dialog with the given id in step with the UI state's message, like the retry variant,
 * but takes no retry callback. It hands distinct messages to the collector that builds the error
 * dialog itself. Collection suspends for the life of the calling scope, because a snapshot flow
 * never completes.
 */
package ru.telvotia.esys.android.common.dialog.effect

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.entity.wrapper.UiState

internal suspend fun CoroutineScope.uiStateDialogEffectBodyNoRetry(
    manager: DialogManager,
    id: Int,
    getValue: () -> UiState<*>?,
    withData: Boolean?,
    onReset: (() -> Unit)?
) {
    // Holds the job of the latest dialog update; starts as an already cancelled job.
    val job = Ref.ObjectRef<Job>()
    job.element = AppDefaults.canceledJob
    val messages = snapshotFlow(
        UiStateMessageProvider(
            getValue = getValue,
            withData = withData
        )
    ).distinctUntilChanged()
    messages.collect(
        UiStateDialogEffectCollectorNoRetry(
            job = job,
            scope = this,
            manager = manager,
            id = id,
            onReset = onReset
        )
    )
}
