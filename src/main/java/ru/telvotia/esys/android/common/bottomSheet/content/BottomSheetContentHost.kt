/*
 * Hosts a bottom sheet's content manager inside the sheet. It routes back presses to the manager
 * and watches the manager's dismissed flag to dismiss this sheet by id. It also provides the
 * manager to descendants through LocalBottomSheetContentManager. The current content is shown
 * through StatefulAnimatedContent, and each entry is wrapped in a SaveableStateProvider keyed by
 * its id.
 */
package ru.telvotia.esys.android.common.bottomSheet.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.backpress.BackPressedEffect
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.container.StatefulAnimatedContent
import ru.telvotia.esys.android.common.id.LocalSaveableStateHolder

@Composable
fun BaseBottomSheet.BottomSheetContentHost(
    bottomSheetContentManager: BottomSheetContentManager,
) {
    val saveableStateHolder = LocalSaveableStateHolder.current
    BackPressedEffect(bottomSheetContentManager)
    val bottomSheetManager = LocalBottomSheetManager.current
    LaunchedEffect(bottomSheetContentManager) {
        // Dismiss the sheet while the content manager reports it as dismissed
        var dismissJob: Job = AppDefaults.canceledJob
        snapshotFlow { bottomSheetContentManager.dismissed.value }
            .collect {
                // The previous dismiss call is cancelled on every change, so if the flag goes back
                // to false a pending dismiss is stopped. Only a true value starts a new one.
                dismissJob.cancel()
                if (it)
                    dismissJob = launch {
                        bottomSheetManager.dismissBottomSheet(this@BottomSheetContentHost.id)
                    }
            }
    }
    CompositionLocalProvider(
        LocalBottomSheetContentManager provides bottomSheetContentManager,
    ) {
        StatefulAnimatedContent({ bottomSheetContentManager.currentContent.value }) { content ->
            saveableStateHolder.SaveableStateProvider(
                key = content.id,
            ) {
                // The sheet is passed so the content's Content extension runs with this sheet as
                // receiver.
                content.CreateContent(this@BottomSheetContentHost)
            }
        }
    }
}
