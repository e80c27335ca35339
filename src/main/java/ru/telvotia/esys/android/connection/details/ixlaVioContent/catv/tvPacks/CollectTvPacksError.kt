/*
 * Watches the TV packs message read from the internal view model's Compose state, and shows or
 * dismisses the dialog with the given id on each change. The call suspends while collecting.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.dialog.DialogManager
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun CoroutineScope.collectTvPacksError(
    manager: DialogManager,
    id: Int,
    withData: Boolean?,
    viewModel: TVPacksAvailableViewModel,
    internalViewModel: TVPacksAvailableViewModel,
) {
    val job = Ref.ObjectRef<Job>()
    // Seeds the shared Job reference so that the collector's first cancel() has a Job to call.
    job.element = AppDefaults.canceledJob
    snapshotFlow(TvPacksStateMessageProvider(withData, internalViewModel)).distinctUntilChanged()
        .collect(LoadingListErrorCollector(job, this, manager, id, viewModel))
}
