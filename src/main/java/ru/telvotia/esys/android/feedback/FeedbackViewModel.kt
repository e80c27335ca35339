/*
 * Drives a feedback screen: it loads feedback topics and submits a feedback request, tracking each
 * as a UiState in FeedbackScreenState. Entry points such as onRefresh and sendFeedback use produce
 * to set a Loading state, then start a coroutine on Dispatchers.Default. That coroutine runs the
 * use case and writes the final state through produceAsync.
 */
package ru.telvotia.esys.android.feedback

import androidx.lifecycle.viewModelScope
import app.di.FeedbackDelegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.FeedbackRequest
import model.FeedbackTopic
import platform.Platform
import data.flow.Failure
import data.flow.Success
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.utils.toUiState

class FeedbackViewModel(data: UdfViewModelData<FeedbackScreenState>) :
    UdfViewModel<FeedbackScreenState>(data) {

    /**
     * Runs the topics use case off the main thread and converts its result with toUiState into
     * topicsState.
     */
    fun getTopicsAsync() = viewModelScope.launch(Dispatchers.Default) {
        val repo = FeedbackDelegates.getTopicsUseCase
        val result = repo().execute()
        val topics = result.toUiState<List<FeedbackTopic>>()
        produceAsync { copy(topicsState = topics) }
    }

    fun sendFeedbackAsync(topic: FeedbackTopic, email: String, message: String) = viewModelScope.launch(Dispatchers.Default) {
        val repo = FeedbackDelegates.sendFeedbackUseCase
        val platform = Platform.ANDROID
        val userProfile = Deps.userProfile
        // The patient id is read from the profile in Deps when the request is built.
        val patientId = userProfile.userId
        // Falls back to the first contact's phone when the primary contact has none
        val phone = userProfile.mainPhone?.phoneNumber ?: userProfile.contacts.first().phoneNumber
        val request = FeedbackRequest(topic, email, message, patientId, phone)
        val result = repo(request).execute()
        // On failure the message is kept, and any payload becomes Unit, or null when there is
        // none.
        val state: UiState<Unit> = when (result) {
            is Success<*> -> UiState.Success(Unit)
            is Failure<*> -> UiState.Error(result.message, result.data?.let { Unit })
        }

        // The event is sent only on success, before the state is written.
        if (state is UiState.Success)
            sendEvent(UdfEvent(-1))

        produceAsync { copy(feedbackState = state) }
    }

    /**
     * Topics start loading before the base class's own producer setup runs.
     */
    override fun onInitProducers() {
        onRefresh()
        super.onInitProducers()
    }

    fun onRefresh() = produce {
        getTopicsAsync()
        copy(topicsState = UiState.Loading())
    }

    fun onResetFeedbackState() = produce {
        copy(feedbackState = UiState.NotRequested())
    }

    fun onResetTopicsState() = produce {
        copy(topicsState = UiState.NotRequested())
    }

    fun sendFeedback(topic: FeedbackTopic, email: String, message: String) = produce {
        sendFeedbackAsync(topic, email, message)
        copy(feedbackState = UiState.Loading())
    }
}
