/*
 * Holds the feedback screen's two UI states: submission starts as not requested, and the topic
 * list starts as loading.
 */
package ru.telvotia.esys.android.feedback

import model.FeedbackTopic as Topic
import kotlin.Unit
import ru.telvotia.esys.android.common.entity.wrapper.UiState

data class FeedbackScreenState(
        val feedbackState: UiState<Unit> = UiState.NotRequested(),
        val topicsState: UiState<List<Topic>> = UiState.Loading()
)
