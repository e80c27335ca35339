/*
 * Keeps a UiState of the current user's profile in sync with the profile services. A background
 * collector writes each emitted profile into the state unless a load is running. Explicit
 * refreshes, reset and avatar deletion also change the state through the reducer. Direct emissions
 * hold the reducer's mutex so they cannot interleave with other state writes.
 */
package ru.telvotia.esys.android.user.profile

import androidx.lifecycle.viewModelScope
import app.auth.di.AuthDependencies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import profile.model.UserProfile
import data.flow.Failure
import data.flow.Success
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.utils.fromDataStatus
import app.profile.di.ProfileServices

class UserProfileViewModel(data: UdfViewModelData<UiState<UserProfile>>) :
    UdfViewModel<UiState<UserProfile>>(data) {

    override fun onInitProducers() {
        super.onInitProducers()
        viewModelScope.launch(Dispatchers.Default) {
            ProfileServices.observeCurrentUserProfileUseCase.profileState.collect { newValue ->
                val reducer = this@UserProfileViewModel.udfReducer
                // Holding the lock makes reading the current value and emitting its replacement
                // one step, so a concurrent fetch result cannot be overwritten with a stale value.
                reducer.mutex.withLock {
                    val value = reducer.stateFlow.value
                    // Profile updates are not applied while a load is in progress
                    reducer.stateFlow.emit(if (!value.isKindOfLoad()) value.setData(newValue as UserProfile) else value)
                }
            }
        }
    }

    /**
     * Fetches the profile once and maps the returned status onto the current state with
     * fromDataStatus, under the same mutex as the collector.
     */
    private fun updatePassportAsync() = viewModelScope.launch(Dispatchers.Default) {
        val status = ProfileServices.getCurrentUserProfileUseCase.profileFlow().execute()
        val reducer = this@UserProfileViewModel.udfReducer
        reducer.mutex.withLock {
            reducer.stateFlow.emit(reducer.stateFlow.value.fromDataStatus(status))
        }
    }

    fun onUpdateUserProfile() {
        // A fetch starts only when the state is not already loading, so repeated calls launch one
        // request. The loading state also pauses collector updates until the fetch result replaces
        // it.
        udfReducer.produce { viewFlow ->
            if (!viewFlow.isKindOfLoad()) {
                updatePassportAsync()
                viewFlow.toLoading()
            } else {
                viewFlow
            }
        }
    }

    fun onResetUserProfileState() {
        udfReducer.produce {
            it.tryCastToSuccess()
        }
    }

    fun onDeleteAvatar() {
        viewModelScope.launch(Dispatchers.IO) {
            val res = ProfileServices.deleteUserAvatarUseCase().execute()
            when (res) {
                is Failure -> {
                    udfReducer.produce {
                        it.toError(res.message)
                    }
                    // On failure only the error state is set and the event below is skipped, so
                    // UdfEvent(-1) is sent only after a successful deletion.
                    return@launch
                }

                is Success -> {
                    udfReducer.produce {
                        it.tryCastToSuccess()
                    }
                }
            }
            sendEvent(UdfEvent(-1))
        }
    }

    fun onLogOutClick() {
        AuthDependencies.logoutUseCase.clearSession()
    }

}
