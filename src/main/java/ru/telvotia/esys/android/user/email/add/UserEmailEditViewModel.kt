/*
 * Drives a two-step email addition: onSaveEmail sends an address to the add-email use case and
 * stores it as newEmail on success, then confirmEmail sends that address with a code to the
 * confirm use case. Each entry point starts its request only when loadState is not loading, then
 * marks it loading, so a repeat tap mid-request leaves the state as is. Results from coroutines in
 * viewModelScope are written back as an error state or, after confirmation, as successDialogState,
 * which closeSuccessDialog clears.
 */
package ru.telvotia.esys.android.user.email.add

import androidx.lifecycle.viewModelScope
import app.profile.di.ProfileServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import profile.model.AddEmailRequest
import profile.model.ConfirmAddEmailRequest
import data.flow.Failure
import data.flow.Success
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData

class UserEmailEditViewModel(data: UdfViewModelData<UserEmailAddState>) :
    UdfViewModel<UserEmailAddState>(data) {

    fun closeSuccessDialog() {
        produce {
            copy(successDialogState = false)
        }
    }

    fun confirmEmail(code: String) {
        produce {
            // newEmail is set in this class only by saveEmailAsync after a successful add request,
            // so a code entered before that is ignored.
            if (!loadState.isLoading() && newEmail != null) {
                confirmEmailAsync(newEmail, code)
                copy(loadState = loadState.toLoading())
            } else
                this
        }
    }

    fun onSaveEmail(email: String) {
        produce {
            if (!loadState.isLoading()) {
                saveEmailAsync(email)
                copy(loadState = loadState.toLoading())
            } else
                this

        }
    }

    private fun confirmEmailAsync(newEmail: String, code: String) =
        viewModelScope.launch {
            val result = ProfileServices.confirmAddEmailUseCase
                .invoke(ConfirmAddEmailRequest(newEmail, code))
                .execute()

            // On success only the dialog flag changes; on failure newEmail is left in place, so a
            // corrected code can be sent again.
            if (result is Success)
                produce {
                    copy(
                        successDialogState = true,
                    )
                }
            else
                produce {
                    copy(
                        loadState = when (result) {
                            is Failure -> UiState.Error(result.message, result.data?.let { Unit })
                            is Success -> UiState.Success(Unit)
                        },
                    )
                }
        }

    private fun saveEmailAsync(newEmail: String) =
        viewModelScope.launch(Dispatchers.Default) {
            val result = ProfileServices.addEmailUseCase
                .invoke(AddEmailRequest(newEmail))
                .execute()
            val reducer = udfReducer
            // Update the state while holding the reducer's lock
            reducer.mutex.withLock {
                // The value is read inside the lock, so the new state builds on the latest state
                // rather than one taken before the network call.
                reducer.stateFlow.emit(
                    with(reducer.stateFlow.value) {
                        when (result) {
                            is Failure -> copy(loadState = UiState.Error(result.message))
                            is Success -> copy(
                                newEmail = newEmail,
                                loadState = UiState.Success(Unit),
                            )
                        }
                    }
                )
            }
        }
}
