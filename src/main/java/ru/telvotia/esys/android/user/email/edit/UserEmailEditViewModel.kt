/*
 * Drives a two-step email change: saving a new address asks the profile service to start a change
 * and, on success, stores that address; confirming then sends it with a code. Each public action
 * goes through produce, which returns an updated copy of the state. Save and confirm launch a
 * coroutine and mark the state as loading, but only when no load is already running. The coroutine
 * writes its result back into the same state, via produceAsync after a save and produce after a
 * confirm.
 */
package ru.telvotia.esys.android.user.email.edit

import androidx.lifecycle.viewModelScope
import app.profile.di.ProfileServices
import data.flow.Failure
import data.flow.SafeFlow
import data.flow.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import profile.model.ChangeEmailRequest
import profile.model.Email
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData

class UserEmailEditViewModel(
    data: UdfViewModelData<UserEmailEditState>
) : UdfViewModel<UserEmailEditState>(data){

    fun onSaveEmail(email: String) = produce {
        // While a request is loading, the state comes back unchanged and no second request starts,
        // so repeated taps are ignored.
        if (!loadState.isLoading()) {
            saveEmailAsync(
                email = state.value.currentEmail,
                newEmail = email,
            )
            copy(loadState = loadState.toLoading())
        } else {
            this
        }
    }

    fun confirmEmail(code: String) = produce {
        if (!loadState.isLoading()) {
            // Confirming needs the new address kept by a successful save; if there is none, the
            // state stays as it is.
            val newEmail = this.newEmail ?: return@produce this
            confirmEmailAsync(
                currentEmail = state.value.currentEmail,
                newEmail = newEmail,
                code = code,
            )
            copy(loadState = loadState.toLoading())
        } else {
            this
        }
    }

    fun closeSuccessDialog() = produce {
        copy(successDialogState = false)
    }

    private fun saveEmailAsync(
        email: Email,
        newEmail: String,
    ) = viewModelScope.launch(Dispatchers.Default) {
        // The request carries the current email id, no code and the new address.
        val rawFlow = ProfileServices.requestEmailChangeUseCase(
                ChangeEmailRequest(
                    email.id,
                    null,
                    newEmail,
                    false
                )
            ).execute()
        // A Success whose payload reports failure still ends in Error with the payload message,
        // and it clears newEmail so that confirmation cannot run.
        produceAsync {
            when (rawFlow) {
                is Failure -> copy(loadState = UiState.Error(
                    message = rawFlow.message
                ))

                is Success -> copy(
                    newEmail = if (rawFlow.data.success) newEmail else null,
                    loadState = if (rawFlow.data.success) UiState.Success(Unit) else UiState.Error(message = rawFlow.data.message)
                )
            }
        }
    }

    private fun confirmEmailAsync(currentEmail: Email, newEmail: String, code: String) = viewModelScope.launch {
        val rawFlow = ProfileServices.changeEmailUseCase(
                ChangeEmailRequest(
                    currentEmail.id,
                    code,
                    newEmail,
                    false
                )
            ).execute()
        // On success only the dialog flag is set; closeSuccessDialog resets it.
        if (rawFlow is Success) {
            produce {
                copy(successDialogState = true)
            }
        } else {
            // For a failure, the Error holds the message, plus Unit if the failure has data and
            // null if it has none.
            produce {
                copy(
                    loadState = when (rawFlow) {
                        is Success -> UiState.Success(Unit)
                        is Failure -> UiState.Error(rawFlow.message, rawFlow.data?.let { Unit })
                    }
                )
            }
        }
    }
}
