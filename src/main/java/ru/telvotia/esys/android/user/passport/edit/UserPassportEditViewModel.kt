/*
 * Keeps the passport edit screen's state as a UiState of the user profile and turns save requests
 * into a background update. onSavePersonPassport switches the state to Loading and launches the
 * update coroutine. When the coroutine finishes, its result replaces the state, and a Success also
 * emits a RESULT_OK event. onResetState returns the state to NotRequested.
 */
package ru.telvotia.esys.android.user.passport.edit

import android.app.Activity.RESULT_OK
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.profile.di.ServiceLocator
import profile.model.UserProfile
import profile.model.PassportForeign
import app.passport.dto.PassportPersonUpdateApiRequest as PersonPassportRequest
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.utils.toUiState

class UserPassportEditViewModel(
    data: UdfViewModelData<UiState<UserProfile>>
) : UdfViewModel<UiState<UserProfile>>(data) {

    fun onResetState() {
        udfReducer.produce { _ ->
            UiState.NotRequested()
        }
    }

    fun onSaveForeignPassport(passport: PassportForeign) {
        Log.e("SAVING_FOREIGN_PASSPORT", "$passport")
    }

    fun onSavePersonPassport(series: String?, number: String?, departmentCode: String?, department: String?, issuanceDate: Long?) {
        udfReducer.produce { state ->
            // A save request is already in progress
            if (state.isLoading()) return@produce state

            // The coroutine is only started here; the reducer still returns Loading, and the
            // result is written later by a separate produce call.
            updatePersonPassportAsync(
                request = PersonPassportRequest(
                    Deps.userProfile.id,
                    series,
                    number,
                    departmentCode,
                    department,
                    issuanceDate,
                )
            )

            UiState.Loading()
        }
    }

    private fun updatePersonPassportAsync(
        request: PersonPassportRequest
    ): Job = viewModelScope.launch {
        // The use case's outcome is converted with toUiState, so a failure becomes an error state
        // rather than an exception.
        val afterResult = ServiceLocator.updatePassportPersonUseCase(request).execute().toUiState<UserProfile>()

        // Only Success sends RESULT_OK; any other result just becomes the new state for the screen
        // to show.
        if (afterResult is UiState.Success) {
            sendEvent(UdfEvent(RESULT_OK))
        }

        // The result replaces whatever the state is at that moment, without checking it.
        udfReducer.produce { _ ->
            afterResult
        }
    }
}
