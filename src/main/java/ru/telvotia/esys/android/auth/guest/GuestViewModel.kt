/*
 * Runs guest login for a phone number and code. onEnterAsGuest starts the request and sets the
 * shared UDF state to Loading, and the request's outcome later replaces it with Success or Error.
 * Each state write in this class goes through the reducer's mutex and its stateFlow.
 */
package ru.telvotia.esys.android.auth.guest

import androidx.lifecycle.viewModelScope
import auth.AuthByPhoneRequest
import auth.DeviceInfo
import app.auth.di.AuthDependencies
import data.flow.Failure
import data.flow.SafeFlow
import data.flow.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import app.phone.PhoneNumber
import ru.telvotia.esys.android.auth.TokenData
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.Deps

class GuestViewModel(
  val phoneNumber: PhoneNumber,
  private val code: String,
  data: UdfViewModelData<UiState<TokenData>>
) : UdfViewModel<UiState<TokenData>>(data) {
  
  fun onEnterAsGuest() {
    val reducer = udfReducer
    //  Запускаем вход и переводим состояние в загрузку под блокировкой редьюсера
    reducer.coroutineScope.launch(Dispatchers.Default) {
      reducer.mutex.withLock {
        // This call only launches a separate coroutine. That coroutine's own withLock must wait
        // until this block releases the mutex, so Loading is emitted before the result or error.
        loginAsGuestAsync()
        val newState = UiState.Loading<TokenData>()
        reducer.stateFlow.emit(newState)
      }
    }
  }
  
  private fun loginAsGuestAsync(): Job = viewModelScope.launch(Dispatchers.Default) {
    //  Проверяем, есть ли идентификатор устройства для отправки пушей
    val pushToken = Deps.platformProvider.getPushToken()
    // Without a push token, no request is sent and an error state is emitted.
    if (pushToken == null) {
      val message = getString(R.string.error_cant_get_device_token)
      Deps.remoteLogger.captureMessage(message)
      val reducer = udfReducer
      reducer.mutex.withLock {
        val newState: UiState<TokenData> = UiState.Error(message, null)
        reducer.stateFlow.emit(newState)
      }
      return@launch
    }
    
    //  Логинимся как гость
    AuthDependencies.authAsGuestUseCase.run {
      // The request pairs the number and code with the push token as device info, and its result
      // is a Success or a Failure, handled below.
      AuthByPhoneRequest(phoneNumber, code, DeviceInfo(pushToken)).let { loginRequest ->
        invoke(loginRequest).load()
      }
    }.let { result ->
      //  Проверяем, корректно ли отработал процесс авторизации
      if (result is Success) finishAuth()
      val reducer = udfReducer
      reducer.mutex.withLock {
        val newState = when (result) {
          is Success -> UiState.Success(TokenData(pushToken, result.data))
          is Failure -> UiState.Error(result.message, result.data?.let { TokenData(pushToken, it) })
        }
        reducer.stateFlow.emit(newState)
      }
    }
  }
  
  //  Завершаем процесс авторизации
  private fun finishAuth(): Job = viewModelScope.launch(Dispatchers.Default) { AuthDependencies.authFinishedUseCase.logout() }
}
