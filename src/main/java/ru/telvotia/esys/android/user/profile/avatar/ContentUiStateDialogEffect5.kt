/*
 * Suspends while a snapshot flow reads the download message through ContentDownloadMessage, drops
 * repeated values, and passes each new one to ContentUiStateCollector5, which shows or dismisses
 * dialog id. It behaves like contentUiStateDialogEffect3, with the message read moved into a
 * class.
 */
package ru.telvotia.esys.android.user.profile.avatar

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.dialog.DialogManager

internal suspend fun CoroutineScope.contentUiStateDialogEffect5(
    dialogManager: DialogManager,
    id: Int,
    withData: Boolean?,
    viewModel: ImageViewerViewModel
) {
    val job = Ref.ObjectRef<Job>()
    // A job that is already cancelled lets the collector call cancel on its first emission without
    // a special case.
    job.element = AppDefaults.canceledJob

    snapshotFlow(
        ContentDownloadMessage(
            withData = withData,
            viewModel = viewModel
        )
    )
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
