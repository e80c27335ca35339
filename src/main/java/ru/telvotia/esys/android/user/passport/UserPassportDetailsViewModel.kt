/*
 * Holds a user's profile as a UiState and fills it from a shared profile stream, while a manual
 * refresh sets the state to loading and later replaces it with the fetch result. Every change in
 * this class goes through produce, whose block maps the current state to the next one, and while
 * loading, stream values and new refresh requests leave the state unchanged.
 */
package ru.telvotia.esys.android.user.passport

import androidx.lifecycle.viewModelScope
import app.profile.di.ProfileServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import profile.model.UserProfile
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.utils.fromDataStatus

class UserPassportDetailsViewModel(
    data: UdfViewModelData<UiState<UserProfile>>
) : UdfViewModel<UiState<UserProfile>>(data) {

    override fun onInitProducers() {
        super.onInitProducers()
        viewModelScope.launch(Dispatchers.Default) {
            val producer = ProfileServices.observeCurrentUserProfileUseCase
            producer.stateFlow().collect { data ->
                produce {
                    // Stream values that arrive during a refresh are dropped rather than queued.
                    if (!isKindOfLoad()) {
                        setData(data as UserProfile)
                    } else {
                        this
                    }
                }
            }
        }
    }

    fun onUpdatePassport() {
        produce {
            if (!isKindOfLoad()) {
                // The fetch is only started here; its result comes back through a later produce,
                // and toLoading is what this call returns as the new state.
                updatePassportAsync()
                toLoading()
            } else {
                this
            }
        }
    }

    private fun updatePassportAsync() = viewModelScope.launch(Dispatchers.Default) {
        val result = ProfileServices.getCurrentUserProfileUseCase.profileFlow().execute()

        produce {
            // fromDataStatus turns the fetch result into the next state, which ends the loading
            // phase.
            fromDataStatus(result)
        }
    }

    fun onResetPassportState() {
        produce {
            tryCastToSuccess()
        }
    }
}
