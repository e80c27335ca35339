/*
 * Holds the office list state for the map: initialization sets the state to loading and launches a
 * background load whose result then replaces it.
 */
package ru.telvotia.esys.android.office

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import office.di.OfficeDependencies
import app.office2.Office
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.utils.toUiListState

class OfficeMapViewModel(
    data: UdfViewModelData<UiListState<Office>>
): UdfViewModel<UiListState<Office>>(data) {

    /**
     * Loads on Dispatchers.Default; a success is also sent as an event with id -1 carrying the
     * list, and every result, success or not, is written to the state.
     */
    private fun getOfficesAsync() = viewModelScope.launch(Dispatchers.Default) {
        val officesListHolder = OfficeDependencies.officesListHolder
        val state = officesListHolder.getList().load().toUiListState<Office>()
        if (state is UiListState.Success) {
            sendEvent(
                UdfEvent(
                    -1, state.data
                )
            )
        }
        val reducer = udfReducer
        // Takes the reducer's mutex before writing stateFlow.
        reducer.mutex.withLock {
            reducer.stateFlow.value = state
        }
    }

    // Switches the state to loading and starts fetching the offices
    private fun onRefresh() {
        udfReducer.produce {
            getOfficesAsync()
            UiListState.Loading()
        }
    }

    override fun onInitProducers() {
        super.onInitProducers()
        onRefresh()
    }
}
