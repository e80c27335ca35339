/*
 * Loads the privacy policy as a file and exposes it through the view model's UiState flow. On
 * init, a coroutine holding the reducer mutex gets the link, starts the IO job and sets Loading.
 * The job serves a readable cached copy or downloads and caches one, then publishes Success or
 * Error, each write under the same mutex.
 */
package ru.telvotia.esys.android.auth.phoneNumber

import androidx.lifecycle.viewModelScope
import app.auth.di.AuthDependencies
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.Deps
import data.flow.Failure
import data.flow.Success

class PrivacyPolicyViewModel(data: UdfViewModelData<UiState<File>>) : UdfViewModel<UiState<File>>(data) {

    override fun onInitProducers() {
        super.onInitProducers()

        udfReducer.run {
            coroutineScope.launch(Dispatchers.Default) {
                mutex.withLock {
                    val url = Deps.platformProvider.getPrivatePolicyLink()
                    getPrivacyPolicyAsync(url)

                    // Set while the lock is still held; the launched job must take the same mutex
                    // before writing, so its Success or Error always lands after Loading.
                    stateFlow.value = UiState.Loading()
                }
            }
        }
    }

    private suspend fun getPrivacyPolicyAsync(url: String): Job = viewModelScope.launch(Dispatchers.IO) {
        // The policy is downloaded once and then served from the cache directory
        val blockedFile = File(Deps.app.cacheDir, "PrivacyPolicy")

        // Any readable cached file skips the network entirely, so the url is ignored once a copy
        // exists.
        if (blockedFile.canRead()) {
            udfReducer.run {
                mutex.withLock {
                    stateFlow.value = UiState.Success(data = blockedFile)
                }
            }

            return@launch
        }

        val result = AuthDependencies.getPrivacyPolicyUseCase.getPrivacyPolicy(url).execute()

        when (result) {
            is Success -> {
                FileOutputStream(blockedFile).use { it.write(result.data) }

                udfReducer.run {
                    mutex.withLock {
                        stateFlow.value = UiState.Success(data = blockedFile)
                    }
                }
            }

            else -> {
                udfReducer.run {
                    mutex.withLock {
                        // Any non-Success result is cast to Failure to read its message.
                        stateFlow.value = UiState.Error(
                            message = (result as Failure).message
                        )
                    }
                }
            }
        }
    }
}
