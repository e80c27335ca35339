/*
 * Suspends while a snapshot flow reads the view model's download message, drops repeated values,
 * and passes each new one to ContentUiStateCollector5, which shows or dismisses dialog id. The
 * snapshot flow does not finish by itself, so this runs until the collecting coroutine is
 * cancelled.
 */
package ru.telvotia.esys.android.user.profile.avatar

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.dialog.DialogManager

internal suspend fun CoroutineScope.contentUiStateDialogEffect3(
    dialogManager: DialogManager,
    id: Int,
    withData: Boolean?,
    viewModel: ImageViewerViewModel
) {
    val job = Ref.ObjectRef<Job>()
    // The job starts out already cancelled, so the collector's first cancel call has a job to act
    // on and does nothing.
    job.element = AppDefaults.canceledJob

    snapshotFlow {
        val state = viewModel.state.value
        state.downloadImageState?.tryExtractMessage(withData)
    }
        .distinctUntilChanged()
        .collect(
            ContentUiStateCollector5(
                job = job,
                scope = this,
                dialogManager = dialogManager,
                id = id,
                viewModel = viewModel
            )
        )
}
