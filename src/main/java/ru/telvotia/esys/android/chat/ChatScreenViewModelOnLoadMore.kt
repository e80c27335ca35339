/*
 * Starts loading more messages under the reducer's lock unless a load is already underway, then
 * marks the state as loading.
 */
package ru.telvotia.esys.android.chat

import android.util.Log
import kotlinx.coroutines.sync.withLock
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfReducer

suspend fun ChatScreenViewModel.loadMoreLocked(reducer: UdfReducer<ChatScreenState>, isInit: Boolean) {
    reducer.mutex.withLock {
        val stateFlow = reducer.stateFlow
        var state = reducer.stateFlow.value
        // The check is made against the view model's published state.
        if (!this@loadMoreLocked.state.value.loadingMessagesState.isKindOfLoad()) {
            // The previous job is cancelled before being replaced, so only the newest load job is
            // kept.
            loadingJob.cancel()
            loadingJob = loadMore(isInit)

            Log.e("Chat", "Loaded more")

            state =
                state.copy(
                    loadingMessagesState = UiState.Loading(),
                )
        }
        // Emitted either way; when no load starts, the state is unchanged.
        stateFlow.emit(state)
    }
}
