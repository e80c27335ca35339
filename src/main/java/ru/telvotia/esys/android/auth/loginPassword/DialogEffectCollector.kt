/*
 * Turns each emitted value into a dialog action: a non-null value is shown as an error dialog
 * under the given id, and null dismisses that dialog. The shared job reference lets each emission
 * cancel the dialog coroutine launched by the one before it. job.element must already hold a Job
 * before the first emit.
 */
package ru.telvotia.esys.android.auth.loginPassword

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.utils.getString

internal fun DialogEffectCollector(
    job: Ref.ObjectRef<Job>,
    manager: DialogManager,
    id: Int,
    viewModel: AuthLoginPasswordViewModel,
    scope: CoroutineScope
) = object : FlowCollector<Any?> {

    // Cancels the previous job, then shows the error dialog or dismisses it when there is no message
    override suspend fun emit(value: Any?) {

        // Cancelling first means a quick run of null and non-null values ends with the last
        // value's action.
        job.element.cancel()

        job.element = scope.launch {

            // The value must be a String, or the cast throws inside the launched coroutine. Close
            // resets the login state, and Try again has no delegate.
            if (value != null) manager.showDialog(
                id,
                ErrorOptionDialog(
                    painterId = R.drawable.ic_wifi_off,
                    title = getString(R.string.loading_error),
                    text = value as String,
                    primaryButtonText = getString(R.string.close),
                    primaryButtonDelegate = ResetLoginStateButton(viewModel),
                    secondaryButtonText = getString(R.string.try_again),
                    secondaryButtonDelegate = null,
                    viewModel
                )
            )
            else manager.dismissDialog(id)

        }

    }

}
