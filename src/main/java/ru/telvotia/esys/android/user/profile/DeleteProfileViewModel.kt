/*
 * Deletes the current account and reflects the request in a UiState. onDeleteAccount sets Loading
 * and starts the use case; the result is mapped to a UiState and reduced into state. onResetState
 * puts it back to NotRequested.
 */
package ru.telvotia.esys.android.user.profile

import account.DeleteAccountReason
import profile.model.UserProfile
import androidx.lifecycle.viewModelScope
import app.auth.di.AuthDependencies
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.utils.toUiState

class DeleteProfileViewModel(
    data: UdfViewModelData<UiState<UserProfile>>,
) : UdfViewModel<UiState<UserProfile>>(data = data) {

    /**
     * Runs in viewModelScope, so the request is cancelled if the view model is cleared; the
     * returned Job is not kept by the caller.
     */
    private fun deleteAccountAsync(reason: DeleteAccountReason?): Job = viewModelScope.launch {
        val result = AuthDependencies.deleteCurrentUserAccountUseCase(reason).execute()
        val profileState: UiState<UserProfile> = result.toUiState()

        if (profileState is UiState.Success<UserProfile>) {
            // Only a successful result emits the event with id -1, and it is sent before the
            // Success state is produced.
            sendEvent(UdfEvent(-1))
        }

        udfReducer.produce { profileState }
    }

    fun onDeleteAccount(reason: DeleteAccountReason?) {
        udfReducer.produce {
            // The request runs on its own; the state switches to loading right away
            deleteAccountAsync(reason = reason)
            UiState.Loading()
        }
    }

    fun onResetState() {
        udfReducer.produce {
            UiState.NotRequested()
        }
    }

}
