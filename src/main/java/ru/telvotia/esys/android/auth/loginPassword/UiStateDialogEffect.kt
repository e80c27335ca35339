/*
 * Keys a dialog by a remembered id and feeds it from a snapshotFlow of the login message that
 * LoginMessageProvider reads from the view model. LaunchedEffect restarts the collection when the
 * id or the dialog manager changes. distinctUntilChanged stops an unchanged message from reaching
 * DialogEffectCollector again.
 */
package ru.telvotia.esys.android.auth.loginPassword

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

/**
 * Shows the error dialog while the login state carries a message and dismisses it otherwise.
 */
@Composable
internal fun UiStateDialogEffect(viewModel: AuthLoginPasswordViewModel, withData: Boolean? = null) {
    val id = rememberId()
    val manager = LocalDialogManager.current
    LaunchedEffect(id, manager) {
        // The Job holder starts as AppDefaults.canceledJob and is shared with the collector across
        // emissions.
        val job = Ref.ObjectRef<Job>().apply { element = AppDefaults.canceledJob }
        snapshotFlow(LoginMessageProvider(withData, viewModel)).distinctUntilChanged()
            .collect(DialogEffectCollector(job, manager, id, viewModel, this))
    }
    DisposableEffect(id) { DismissDialogOnDispose(manager, id) }
}
