/*
 * Sends the entered SMS code with the phone number to the profile service's set-as-main use case
 * and maps the result onto screen state. It follows the same success and failure flow as its
 * sibling that adds a phone number. Success emits RESULT_OK and then resets the code state.
 * Failure stores an error in smsCodeState.
 */
package ru.telvotia.esys.android.user.contact.smsCode.setPhoneNumberAsMain

import android.app.Activity.RESULT_OK

import androidx.lifecycle.viewModelScope

import app.phone.PhoneNumber
import app.profile.di.ProfileServices

import data.flow.Failure
import data.flow.Success

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import profile.model.SetPhoneNumberAsMainRequest

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentState
import ru.telvotia.esys.android.user.contact.smsCode.UserContactSmsCodeViewModel

class UserContactSmsCodeSetPhoneNumberAsMainViewModel(
    phoneNumber: PhoneNumber,
    data: UdfViewModelData<SmsCodeContentState>
) : UserContactSmsCodeViewModel(phoneNumber, data) {
    /**
     * The request runs on Dispatchers.Default inside viewModelScope, and the returned Job allows
     * tracking or cancelling it.
     */
    override fun sendSmsCodeAsync(smsCode: String): Job =
        viewModelScope.launch(Dispatchers.Default) {
            val result = ProfileServices
                .setPhoneNumberAsMainUseCase
                .invoke(SetPhoneNumberAsMainRequest(phoneNumber, smsCode))
                .execute()
            when (result) {
                is Success<*> -> {
                    sendEvent(UdfEvent(RESULT_OK))
                    produce {
                        smsCodeProducer.resetSmsCodeState(this)
                    }
                }
                is Failure<*> -> {
                    produce {
                        // Only the first error's code is compared. "ambiguous_result" shows the
                        // localized message that the number belongs to another account, and every
                        // other failure falls back to result.message.
                        copy(
                            smsCodeState = if (result.errors.first().code == "ambiguous_result")
                                UiState.Error(getString(R.string.phone_number_attached_another_account))
                            else UiState.Error(result.message)
                        )
                    }
                }
            }
        }
}
