/*
 * Loads the contract list for the selected connection and downloads contract files into the app
 * cache directory, either to hand a file to the UI for preview or to save it through SystemUtils.
 * Input handlers change state through produce. Background coroutines instead read
 * udfReducer.stateFlow.value and emit a modified copy while holding udfReducer.mutex. The list
 * load runs in one tracked job that is cancelled before each new launch. loadFileAsync turns a URL
 * into a flow of (progress, file) results, and both file actions collect it and map each result
 * onto fileLoadState or the item's progress.
 */
package ru.telvotia.esys.android.user.contract

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File
import java.io.FileOutputStream
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppContext
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.utils.SystemUtils
import app.model.connection.Connection
import app.chat.di.ChatRepositoryDependencies
import data.flow.Failure
import data.flow.Result
import data.flow.Success

class UserContractViewModel(
    data: UdfViewModelData<UserContractState>
) : UdfViewModel<UserContractState>(data) {

    /**
     * Starts as AppDefaults.canceledJob, so onRefresh and onSelectConnection can call cancel()
     * before any load has been launched.
     */
    private var loadContractJob: Job = AppDefaults.canceledJob

    /**
     * The first contract load starts here, using whatever connection the initial state holds.
     */
    override fun onInitProducers() {
        onRefresh()
    }

    /**
     * Runs on Dispatchers.Default, and a null connectionId is passed to the use case unchanged.
     * Both outcomes map contracts to UserContractItem with the date formatted by
     * AppDateTimeFormats. On Failure, any contracts in result.data are kept inside
     * UiListState.Error, so the list can still show them next to the message.
     */
    private fun getContractsAsync(connectionId: Long?) = viewModelScope.launch(Dispatchers.Default) {
        val result = ChatRepositoryDependencies.getContractsUseCase(connectionId).execute()

        // Reading the current value and emitting its copy under the same mutex the other writers
        // use means no update made between the read and the emit is lost.
        udfReducer.mutex.withLock {
            val stateFlow = udfReducer.stateFlow
            with(udfReducer.stateFlow.value) {
                val userContractState: UiListState<UserContractItem> = when (result) {
                    is Success -> {
                        UiListState.Success(
                            result.data.map { contract ->
                                UserContractItem(
                                    contract.id,
                                    contract.connectionId,
                                    contract.name,
                                    contract.url,
                                    AppDateTimeFormats.getDateAtString(contract.date)
                                )
                            }
                        )
                    }

                    is Failure -> {
                        UiListState.Error(
                            result.message,
                            data = result.data?.map { contract ->
                                UserContractItem(
                                    contract.id,
                                    contract.connectionId,
                                    contract.name,
                                    contract.url,
                                    AppDateTimeFormats.getDateAtString(contract.date)
                                )
                            }
                        )
                    }
                }

                // Only userContractsState is replaced, so fields such as connection keep their
                // values as of emit time, not as of launch time.
                stateFlow.emit(copy(userContractsState = userContractState))
            }
        }
    }

    /**
     * Each element pairs a progress fraction with the file. The file is null while the download is
     * in progress, and progress is 1f once the file exists on disk. Failures carry a message and
     * no data.
     */
    private suspend fun loadFileAsync(
        url: String,
        fileName: String
    ): Flow<Result<Pair<Float, File?>>> =
        flow {

            // Both paths are canonicalized so that ".." segments in fileName are resolved before
            // the containment check.
            val cacheDir = Deps.app.cacheDir.canonicalFile
            val file = File(cacheDir, fileName).canonicalFile

            // The separator suffix requires the file to lie strictly inside the cache directory.
            // For example, fileName "../a.pdf" resolves to the parent of the cache directory,
            // fails the prefix test and ends the flow with a single Failure.
            if (!file.path.startsWith(cacheDir.path + File.separator)) {

                emit(
                    Failure(
                        getString(R.string.file_loading_error),
                        null
                    )
                )

                return@flow
            }

            // A previously downloaded copy is served from the cache directory
            if (file.canRead()) {

                // A cached file is reported as complete (1f), so collectors handle it exactly like
                // a finished download, and the network is not touched.
                emit(
                    Success(
                        Pair(1f, file)
                    )
                )

                return@flow
            }

            // The loader emits Result<Pair<Float, ByteArray?>>, where null bytes mark a
            // progress-only event that is forwarded with its fraction.
            ContractFileLoader
                .loadFile(url)
                .collect { fileState ->

                    when (fileState) {

                        is Success -> {

                            val event = fileState.data

                            if (event.second == null) {

                                emit(
                                    Success(
                                        Pair(event.first, null)
                                    )
                                )

                            } else {

                                // The write is moved to Dispatchers.IO. FileOutputStream creates
                                // or truncates the cache file, and use closes it even if write
                                // throws. The completion event is emitted only after the write,
                                // with progress forced to 1f.
                                withContext(Dispatchers.IO) {
                                    FileOutputStream(file).use { it.write(fileState.data.second) }
                                }

                                emit(
                                    Success(
                                        Pair(1f, file)
                                    )
                                )
                            }
                        }

                        else -> {

                            // Every non-Success result is treated as a Failure; its message is
                            // passed on and any data is dropped.
                            emit(
                                Failure(
                                    (fileState as Failure<Pair<Float, ByteArray?>>).message,
                                    null
                                )
                            )
                        }

                    }

                }

        }

    /**
     * Sets fileLoadState to Loading, then collects the download. Progress events without a file
     * are ignored, so the state stays Loading until the file arrives or a Failure sets Error. On
     * completion, a UdfEvent with id -1 carrying (item.name, file) is sent first, and
     * fileLoadState is then reset to NotRequested.
     */
    fun loadFileForPreview(item: UserContractItem) {

        produce {
            copy(fileLoadState = UiState.Loading())
        }

        viewModelScope.launch(Dispatchers.Default) {
            loadFileAsync(
                url = item.url,
                fileName = item.name
            ).collect {

                when (it) {
                    is Failure -> {
                        udfReducer.mutex.withLock {
                            val stateFlow = udfReducer.stateFlow
                            stateFlow.emit(
                                with(udfReducer.stateFlow.value) {
                                    copy(fileLoadState = UiState.Error(it.message))
                                }
                            )
                        }
                    }

                    is Success -> {

                        it.data.second?.let { file ->
                            sendEvent(
                                UdfEvent(
                                    -1,
                                    Pair(
                                        first = item.name,
                                        second = file
                                    )
                                )
                            )

                            udfReducer.mutex.withLock {
                                val stateFlow = udfReducer.stateFlow
                                stateFlow.emit(
                                    with(udfReducer.stateFlow.value) {
                                        copy(fileLoadState = UiState.NotRequested())
                                    }
                                )
                            }
                        }

                    }
                }

            }
        }

    }

    // region Input events

    fun onRefresh() {
        // The previous list job is cancelled and a new one is launched with the current connection
        // id. The list is marked loading in the same state update.
        produce {
            val connectionId = connection?.id
            loadContractJob.cancel()
            loadContractJob = getContractsAsync(connectionId = connectionId)
            copy(
                userContractsState = userContractsState.toLoading()
            )
        }
    }

    fun onSelectConnection(selectedConnection: Connection?) {
        produce {
            // Ids are compared, so choosing a connection with the same id (including null after
            // null) returns the state unchanged and the stored Connection object is not replaced.
            val isReloadNeeded = connection?.id != selectedConnection?.id
            if (isReloadNeeded) {
                loadContractJob.cancel()
                loadContractJob = getContractsAsync(
                    connectionId = selectedConnection?.id
                )
                // Unlike onRefresh, the list state is not switched to loading here; it changes
                // only when the launched job emits its result.
                copy(connection = selectedConnection)
            } else {
                this
            }
        }
    }

    /**
     * Brings fileLoadState back to NotRequested, for example after the UI has shown an error or
     * success message.
     */
    fun onResetFileLoadState() {
        produce {
            copy(fileLoadState = UiState.NotRequested())
        }
    }

    /**
     * Progress 0f marks the item as downloading. Matching is by id, so every list entry with that
     * id is updated.
     */
    fun saveFile(item: UserContractItem) {

        produce {
            copy(
                userContractsState = userContractsState.map {
                    if (item.id == it.id) {
                        it.copy(progress = 0f)
                    } else it
                }
            )
        }

        viewModelScope.launch(Dispatchers.Default) {
            loadFileAsync(
                url = item.url,
                fileName = item.name
            ).collect {
                when (it) {
                    is Failure -> {
                        // A failed download clears the item's progress to null and puts the
                        // message into fileLoadState.
                        udfReducer.mutex.withLock {
                            val stateFlow = udfReducer.stateFlow
                            stateFlow.emit(
                                with(udfReducer.stateFlow.value) {
                                    copy(
                                        userContractsState = userContractsState.map {
                                            if (item.id == it.id) {
                                                it.copy(progress = null)
                                            } else it
                                        },
                                        fileLoadState = UiState.Error(it.message)
                                    )
                                }
                            )
                        }
                    }

                    is Success -> {

                        // Intermediate events only move the item's progress bar, e.g. 0.4f. An
                        // event lacking a file also lands here, even when its progress is 1f, and
                        // nothing is saved.
                        if (it.data.first < 1f || it.data.second == null) {

                            udfReducer.mutex.withLock {
                                val stateFlow = udfReducer.stateFlow
                                stateFlow.emit(
                                    with(udfReducer.stateFlow.value) {
                                        copy(
                                            userContractsState = userContractsState.map { userContractItem ->
                                                if (item.id == userContractItem.id) {
                                                    userContractItem.copy(progress = it.data.first)
                                                } else userContractItem
                                            }
                                        )
                                    }
                                )
                            }

                        } else {
                            // SystemUtils.saveFile runs before the mutex is taken, so the lock is
                            // not held while the file is saved. A null result is treated as a
                            // failed save.
                            val savedFile = it.data.second?.let { file ->
                                SystemUtils.saveFile(
                                    context = AppContext.app,
                                    name = item.name,
                                    file = file
                                )
                            }

                            udfReducer.mutex.withLock {
                                val stateFlow = udfReducer.stateFlow
                                stateFlow.emit(
                                    with(udfReducer.stateFlow.value) {
                                        // On a successful save, progress is set to 1f. Because it
                                        // is the Success being handled in this branch,
                                        // fileLoadState becomes UiState.Success carrying the item
                                        // name.
                                        if (savedFile != null) {
                                            copy(
                                                userContractsState = userContractsState.map { userContractItem ->
                                                    if (item.id == userContractItem.id) {
                                                        userContractItem.copy(progress = 1f)
                                                    } else userContractItem
                                                },
                                                fileLoadState = when (it) {
                                                    is Success -> UiState.Success(data = item.name)
                                                    is Failure -> UiState.Error(
                                                        it.message,
                                                        it.data?.let { item.name }
                                                    )
                                                }
                                            )
                                        } else {
                                            // A failed save clears the item's progress and turns
                                            // the current fileLoadState into an error with the
                                            // generic file loading message.
                                            copy(
                                                userContractsState = userContractsState.map {
                                                    if (item.id == it.id) {
                                                        it.copy(progress = null)
                                                    } else it
                                                },
                                                fileLoadState = fileLoadState.toError(
                                                    getString(R.string.file_loading_error)
                                                )
                                            )
                                        }
                                    }
                                )
                            }
                        }


                    }
                }
            }
        }
    }

    // endregion

}
