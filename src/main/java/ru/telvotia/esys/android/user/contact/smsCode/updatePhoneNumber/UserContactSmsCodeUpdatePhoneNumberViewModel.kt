/*
 * Submits an SMS code to confirm a phone-number change for one contact and turns the result into
 * screen state. The request carries the contact id, the number passed to the parent view model and
 * the typed code, and the use case runs on the Default dispatcher. Success sends an event and
 * resets the code input. Failure writes an error into the shared state flow. Both branches change
 * state only under the reducer's mutex.
 */
package ru.telvotia.esys.android.user.contact.smsCode.updatePhoneNumber

import androidx.lifecycle.viewModelScope
import app.profile.di.ProfileServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import app.phone.PhoneNumber
import profile.model.UpdatePhoneNumberRequest
import data.flow.Failure
import data.flow.Success
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentState
import ru.telvotia.esys.android.user.contact.smsCode.UserContactSmsCodeViewModel

class UserContactSmsCodeUpdatePhoneNumberViewModel(
    private val contactId: Long,
    phoneNumber: PhoneNumber,
    data: UdfViewModelData<SmsCodeContentState>
) : UserContactSmsCodeViewModel(phoneNumber, data) {
    override fun sendSmsCodeAsync(smsCode: String): Job = viewModelScope.launch(Dispatchers.Default) {
        val request = UpdatePhoneNumberRequest(contactId, phoneNumber, smsCode)
        when (val result = ProfileServices.updatePhoneNumberUseCase(request).execute()) {
            is Success<*> -> {
                sendEvent(UdfEvent(-1))
                // Reading stateFlow.value and writing the new value happen inside one lock, so a
                // concurrent update between the read and the write cannot be lost.
                udfReducer.mutex.withLock {
                    udfReducer.stateFlow.value = smsCodeProducer.resetSmsCodeState(udfReducer.stateFlow.value)
                }
            }

            is Failure<*> -> {
                udfReducer.mutex.withLock {
                    val state = udfReducer.stateFlow.value
                    // "ambiguous_result" means the number is already bound to another account
                    udfReducer.stateFlow.value = if (result.errors.first().code == "ambiguous_result") {
                        state.copy(UiState.Error(getString(R.string.phone_number_attached_another_account)))
                    } else {
                        state.copy(UiState.Error(result.message))
                    }
                }
            }
        }
    }
}
