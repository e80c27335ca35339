/*
 * Keys a dialog by a remembered id and collects the SMS code message that SmsCodeMessageProvider
 * reads from the view model, skipping repeats with distinctUntilChanged. SmsCodeStateCollector
 * receives the content delegate and the effect's coroutine scope along with the manager and the
 * id. The collection restarts when the id or the manager changes.
 */
package ru.telvotia.esys.android.auth.smsCode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentDelegate

/**
 * Shows the error dialog while the SMS code state carries a message and dismisses it otherwise.
 */
@Composable
internal fun UiStateDialogEffect(
    viewModel: AuthSmsCodeViewModel,
    smsCodeContentDelegate: SmsCodeContentDelegate,
    withData: Boolean? = null,
) {
    val id = rememberId()
    val manager = LocalDialogManager.current
    LaunchedEffect(id, manager) {
        // The Job holder starts as AppDefaults.canceledJob and is handed to the collector, which
        // keeps it across emissions.
        val job = Ref.ObjectRef<Job>().apply { element = AppDefaults.canceledJob }
        snapshotFlow(SmsCodeMessageProvider(withData, viewModel)).distinctUntilChanged()
            .collect(SmsCodeStateCollector(job, this, manager, id, viewModel, smsCodeContentDelegate))
    }
    // On leaving composition, or when the id changes, SmsCodeDialogDisposable is given the manager
    // and the id.
    DisposableEffect(id) { SmsCodeDialogDisposable(manager, id) }
}
