/*
 * Keeps the details screen state in the shared UDF reducer. onSetNewService(Service) replaces the
 * shown service on Dispatchers.Default inside the reducer's scope, so the change reaches the UI
 * asynchronously rather than on return.
 */
package ru.telvotia.esys.android.service.details

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import app.service2.Service
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData

class ServiceDetailsViewModel(data: UdfViewModelData<ServiceDetailsState>) :
    UdfViewModel<ServiceDetailsState>(data) {
    fun onSetNewService(service: Service) {
        val reducer = udfReducer
        // Replaces the service in the current state while holding the reducer's lock.
        reducer.coroutineScope.launch(Dispatchers.Default) {
            // The state is read and re-emitted under the mutex, so concurrent updates cannot base
            // their copy on a stale value.
            reducer.mutex.withLock {
                reducer.stateFlow.emit(
                    reducer.stateFlow.value.copy(
                        service = service
                    )
                )
            }
        }
    }

    fun onSetNewService(id: Long) {

    }

}
