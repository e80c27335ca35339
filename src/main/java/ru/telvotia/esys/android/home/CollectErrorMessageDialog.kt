/*
 * Watches the view model's error message as a snapshot flow and passes each distinct value to a
 * collector that shows or dismisses the dialog with the given id, in this scope.
 */
package ru.telvotia.esys.android.home

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.dialog.DialogManager
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun CoroutineScope.collectErrorMessageDialog(
    dialogManager: DialogManager,
    id: Int,
    viewModel: HomeViewModel
) {
    val job = Ref.ObjectRef<Job>()
    // Starts with an already cancelled job, so the collector's first cancel call has a valid
    // target.
    job.element = AppDefaults.canceledJob
    // With distinctUntilChanged, the same message arriving twice in a row does not relaunch the
    // dialog; collect suspends until this scope is cancelled.
    snapshotFlow(ErrorMessageProvider(viewModel)).distinctUntilChanged().collect(
        ErrorMessageDialogCollector(
            job,
            this,
            dialogManager,
            id,
            viewModel
        )
    )
}
