/*
 * Keeps the image viewer dialog shown while stateViewModel reports a successful download, and
 * dismisses it otherwise. snapshotFlow re-reads the condition when snapshot state changes.
 * distinctUntilChanged drops repeated values, so the collector acts only on changes between true
 * and false.
 */
package ru.telvotia.esys.android.user.profile.avatar

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.dialog.DialogManager
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The ref is seeded with AppDefaults.canceledJob, so the first emission has a Job to cancel.
 */
internal suspend fun downloadDialogEffect(
    scope: CoroutineScope,
    manager: DialogManager,
    id: Int,
    stateViewModel: ImageViewerViewModel,
    dialogViewModel: ImageViewerViewModel,
) = snapshotFlow(DownloadSuccessCondition(stateViewModel)).distinctUntilChanged()
    .collect(
        DialogStateCollector(
            Ref.ObjectRef<Job>().apply { element = AppDefaults.canceledJob },
            scope,
            manager,
            id,
            dialogViewModel
        )
    )
