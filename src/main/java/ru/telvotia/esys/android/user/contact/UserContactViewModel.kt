/*
 * Holds contact-screen state: the current user's profile from a live profile stream, plus the
 * status of a manual profile reload. Every change goes through produce, which maps the current
 * state to a new one. onUpdate marks the reload as loading and starts it; the finished job writes
 * Success or Error, and onResetUpdateState returns it to NotRequested.
 */
package ru.telvotia.esys.android.user.contact

import androidx.lifecycle.viewModelScope
import app.profile.di.ProfileServices
import data.flow.Failure
import data.flow.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import profile.model.UserProfile
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData

class UserContactViewModel(
    data: UdfViewModelData<UserContactState>
) : UdfViewModel<UserContactState>(data) {
    override fun onInitProducers() {
        viewModelScope.launch(Dispatchers.Default) {
            // Each profile emission replaces the profile but carries over the current reload
            // status.
            ProfileServices.observeCurrentUserProfileUseCase.stateFlow().collect { userProfile ->
                produce {
                    UserContactState(
                        userProfile = userProfile as UserProfile,
                        updateContactsState = updateContactsState,
                    )
                }
            }
        }
    }

    fun onResetUpdateState() {
        produce {
            copy(updateContactsState = UiState.NotRequested())
        }
    }

    fun onUpdate() {
        produce {
            // Guards against parallel reloads: while loading, a second call leaves the state
            // unchanged.
            if (!updateContactsState.isLoading()) {
                updateContactsAsync()
                copy(updateContactsState = UiState.Loading())
            } else this
        }
    }

    private fun updateContactsAsync(): Job = viewModelScope.launch(Dispatchers.Default) {
        val profileUpdateResult = ProfileServices.getCurrentUserProfileUseCase.profileFlow().execute()
        produce {
            copy(
                updateContactsState = when(profileUpdateResult) {
                    is Success<*> -> UiState.Success(Unit)
                    is Failure<*> -> UiState.Error(
                        message = profileUpdateResult.message,
                        data = profileUpdateResult.data?.let { Unit },
                    )
                }
            )
        }
    }
}
