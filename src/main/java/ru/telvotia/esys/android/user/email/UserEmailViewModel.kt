/*
 * Holds the state of the user's e-mail list screen and runs the profile calls behind it. Profiles
 * pushed by a shared state flow keep emailsState filled, and a manual refresh fetches the profile
 * once and folds the result in through fromDataStatus. Deleting an address or toggling its mailing
 * flag sets emailChangeState to loading, runs the call on Dispatchers.Default, then produces an
 * error or a success message. Every state change goes through produce with a copy of
 * UserEmailState.
 */
package ru.telvotia.esys.android.user.email

import androidx.lifecycle.viewModelScope
import app.profile.di.ProfileServices
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import profile.model.ChangeEmailRequest
import profile.model.Email
import profile.model.UserProfile
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppConstants
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.utils.fromDataStatus

class UserEmailViewModel(
    data: UdfViewModelData<UserEmailState>
) : UdfViewModel<UserEmailState>(data) {

    override fun onInitProducers() {
        super.onInitProducers()
        // Синхронизация с состоянием профиля пользователя
        viewModelScope.launch(Dispatchers.Default) {
            // Collects for the life of viewModelScope; each emitted profile is cast to
            // UserProfile, so a value of another type would throw ClassCastException.
            ProfileServices.observeCurrentUserProfileUseCase.stateFlow().collect { profile ->
                produce {
                    // While a manual refresh is running the pushed profile is dropped and the
                    // state is returned unchanged, so the refresh result is what lands in
                    // emailsState.
                    if (!emailsState.isRefreshing) {
                        copy(
                            emailsState = emailsState.setData((profile as UserProfile).emails)
                        )
                    } else this
                }
            }
        }
    }

    private fun updateEmailsAsync(): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            // Fetches the profile once and keeps only its emails; on Failure the message is kept
            // and the emails come from whatever profile the failure carries, or null if it carries
            // none.
            val res: Result<List<Email>> = when (val r = ProfileServices.getCurrentUserProfileUseCase.profileFlow().execute()) {
                is Success -> Success((r.data as UserProfile).emails)
                is Failure -> Failure(r.message, (r.data as UserProfile?)?.emails)
            }
            produce {
                copy(
                    emailsState = emailsState.fromDataStatus(res)
                )
            }
        }
    }

    fun onDeleteEmail(it: Email) {
        produce {
            if (!emailsState.isRefreshing) {
                // The launch and the loading state both happen only when emailsState is not
                // refreshing; otherwise the reducer returns the state unchanged and no call is
                // made.
                deleteEmailAsync(it)
                copy(
                    emailChangeState = emailChangeState.toLoading()
                )
            } else this
        }
    }

    fun onUseForMailing(it: Email) {
        produce {
            if (!emailsState.isRefreshing) {
                useForMailingAsync(it)
                copy(
                    emailChangeState = emailChangeState.toLoading()
                )
            } else this
        }
    }

    /**
     * Same effect as onResetEmailChangeState: emailChangeState goes back to NotRequested whatever
     * it held.
     */
    fun closeSuccessDialog() {
        produce {
            copy(
                emailChangeState = UiState.NotRequested()
            )
        }
    }

    fun onResetEmailChangeState() {
        produce {
            copy(
                emailChangeState = UiState.NotRequested()
            )
        }
    }

    fun onUpdateEmails() {
        produce {
            if (!emailsState.isRefreshing) {
                // The returned Job is not kept, so nothing here cancels a refresh already in
                // flight.
                updateEmailsAsync()
                copy(
                    emailsState = emailsState.toLoading(),
                )
            } else this
        }
    }

    fun onResetEmailsState() {
        produce {
            copy(
                emailsState = emailsState.tryCastToSuccess()
            )
        }
    }

    private fun useForMailingAsync(email: Email) {
        viewModelScope.launch(Dispatchers.Default) {
            // The mailing flag is inverted, so an address with forMailing true is sent with false
            // and the reverse; the second request argument is always null.
            val res = ProfileServices.changeEmailUseCase(
                ChangeEmailRequest(
                    email.id,
                    null,
                    email.email,
                    !email.forMailing
                )
            ).execute()
            // The short UI delay runs before either outcome is produced, so both error and success
            // appear only after it.
            delay(AppConstants.UI_DELAY_SHORT)
            when (res) {
                is Failure -> {
                    produce {
                        copy(
                            emailChangeState = emailChangeState.toError(res.message)
                        )
                    }
                }
                else -> {
                    // A UdfEvent with code -1 is sent before the success message is set.
                    sendEvent(UdfEvent(-1))
                    produce {
                        copy(
                            emailChangeState = UiState.Success(getString(R.string.mail_edit_success))
                        )
                    }
                }
            }
        }
    }

    private fun deleteEmailAsync(email: Email) {
        viewModelScope.launch(Dispatchers.Default) {
            // Unlike the mailing toggle, no delay precedes the result here.
            val res = ProfileServices.deleteEmailUseCase(email.id).execute()
            when (res) {
                is Failure -> {
                    produce {
                        copy(
                            emailChangeState = emailChangeState.toError(res.message)
                        )
                    }
                }
                else -> {
                    sendEvent(UdfEvent(-1))
                    produce {
                        copy(
                            emailChangeState = UiState.Success(getString(R.string.delete_email_success))
                        )
                    }
                }
            }
        }
    }

}
