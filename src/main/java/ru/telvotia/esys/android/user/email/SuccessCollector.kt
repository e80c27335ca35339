/*
 * Maps each Boolean from a flow to the e-mail change success dialog under one id: true shows it,
 * and false dismisses it. The dialog receives the view model, the bottom sheet manager and the
 * e-mail bottom sheet id. The shared job reference must hold a Job before the first emission,
 * because emit cancels it unconditionally.
 */
package ru.telvotia.esys.android.user.email

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetManager
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.utils.getString

// Cancels the previous dialog job, then shows or dismisses the e-mail change success dialog.
class SuccessCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val manager: DialogManager,
    private val id: Int,
    private val viewModel: UserEmailViewModel,
    private val bottomSheetManager: BottomSheetManager,
    private val emailBottomSheetId: Int
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        job.element.cancel()
        job.element = scope.launch {
            if (value) {
                // The title is read when the launched block runs and is cast to
                // UiState.Success<String>. A true value is therefore only valid while
                // emailChangeState is a success, which is what SuccessCondition tests.
                manager.showDialog(
                    DialogData(
                        id,
                        SuccessEmailOptionDialog(
                            painterId = R.drawable.ic_mail,
                            title = (viewModel.state.value.emailChangeState as UiState.Success<String>).data,
                            text = "",
                            primaryButtonText = getString(R.string.continue_alt),
                            viewModel = viewModel,
                            bottomSheetManager = bottomSheetManager,
                            emailBottomSheetId = emailBottomSheetId
                        )
                    )
                )
            } else {
                manager.dismissDialog(id)
            }
        }
    }
}
