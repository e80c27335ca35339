/*
 * Keeps the dialog with the given id in step with the message derived from a UI state. A snapshot
 * flow reruns the message provider whenever state it reads changes, and distinct messages go to a
 * collector that shares one job reference with this function.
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

internal suspend fun CoroutineScope.uiStateDialogEffectBody(
    manager: DialogManager,
    id: Int,
    getValue: () -> UiState<*>?,
    withData: Boolean?,
    onReset: (() -> Unit)?,
    onRetry: () -> Unit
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
    // Suspends for as long as the calling scope lives, since a snapshot flow never completes on
    // its own.
    messages.collect(
        UiStateDialogEffectCollector(
            job = job,
            scope = this,
            manager = manager,
            id = id,
            onReset = onReset,
            onRetry = onRetry
        )
    )
}
