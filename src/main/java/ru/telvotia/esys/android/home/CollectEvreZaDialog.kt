/*
 * Watches the view model's dialog flag as a snapshot flow and hands each change to a collector
 * that shows or dismisses the dialog with this id.
 */
package ru.telvotia.esys.android.home

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.dialog.DialogManager
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun CoroutineScope.collectEvreZaDialog(
    dialogManager: DialogManager,
    id: Int,
    viewModel: HomeViewModel
) {
    val job = Ref.ObjectRef<Job>()
    // Seeded with a cancelled job so the first emit can cancel it without a null check.
    job.element = AppDefaults.canceledJob
    snapshotFlow(EvreZaDialogFlag(viewModel)).distinctUntilChanged()
        .collect(EvreZaDialogCollector(job, this, dialogManager, id, viewModel))
}
