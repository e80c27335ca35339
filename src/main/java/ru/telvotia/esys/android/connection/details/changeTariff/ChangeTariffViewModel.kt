/*
 * Runs a multi-step tariff change flow: choose services, pick a speed, pick a tariff, confirm,
 * then show the result. Each action derives a new ChangeTariffState by copying the current one
 * inside produce or produceAsync. nextStep sets a loading state at once, then launches a coroutine
 * that runs the loader for the current step. Loaders report failures through uiState and leave
 * step unchanged, so the same step can be retried. prevStep walks back through the same steps.
 */
package ru.telvotia.esys.android.connection.details.changeTariff

import androidx.lifecycle.viewModelScope
import connection.detail.di.TariffDetailsDi
import data.flow.Failure
import data.flow.Success
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfEvent
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.utils.toUiListState
import service.ChangeTariffResult as ChangeTariffResponse
import service.TariffDetails

class ChangeTariffViewModel(
    changeTariffData: UdfViewModelData<ChangeTariffState>,
) : UdfViewModel<ChangeTariffState>(changeTariffData) {

    /**
     * Loads the available speeds for the selected services and picks the next step from how many
     * come back.
     */
    private suspend fun ChangeTariffState.constructorTariff(): ChangeTariffState {
        // Service 3 is always requested in addition to the selected ones
        val requestServices = listOf(3L)

        // Only entries whose flag is true contribute, so {A(id 5)=true, B(id 7)=false} gives [5]
        // and serviceIds [5, 3].
        val connectionIds = services.mapNotNull { if (it.value) it.key.info.id else null }

        val serviceIds = connectionIds + requestServices

        val loadResult = TariffDetailsDi.getTariffSpeedsUseCase(serviceIds).load()

        return when (loadResult) {
            is Success<List<Long>> -> {
                // With no speeds the flow stays on ConstructorTariff with an error; with several,
                // the user chooses on SpeedSetting.
                when (loadResult.data.size) {
                    0 -> this.copy(
                        uiState = UiState.Error(getString((R.string.nothing_found_by_your_request))),
                        step = ChangeTariffStep.ConstructorTariff
                    )
                    // A single speed skips the SpeedSetting screen and loads tariffs straight
                    // away; prevStep relies on speeds.size <= 1 to undo this skip.
                    1 -> this.copy(speeds = loadResult.data, selectedSpeedIndex = 0)
                        .speedSetting(loadResult.data)
                    else -> this.copy(
                        step = ChangeTariffStep.SpeedSetting,
                        speeds = loadResult.data,
                        selectedSpeedIndex = 0,
                        uiState = UiState.Success(Unit)
                    )
                }
            }
            is Failure -> this.copy(
                uiState = UiState.Error(loadResult.message)
            )
        }
    }

    /**
     * Loads the tariffs for the chosen speed and the recommended tariffs, then moves to
     * SelectTariff.
     */
    private suspend fun ChangeTariffState.speedSetting(
        speeds: List<Long>,
        speedsIndex: Int = 0
    ): ChangeTariffState  {
        // getOrNull guards against an index out of range, such as one set by onChangeSpeed or an
        // empty speeds list.
        val selectedSpeed = speeds.getOrNull(speedsIndex)
        if (selectedSpeed == null)
            return this.copy(
                uiState = UiState.Error(getString(R.string.nothing_found_by_your_request))
            )

        // Both requests run concurrently and are awaited below
        val tariffsForParams = viewModelScope.async {
            val requestServices = listOf(3L)

            val connectionIdS = services.mapNotNull { if (it.value) it.key.info.id else null }

            val serviceIdS = connectionIdS + requestServices

            TariffDetailsDi.getTariffsUseCase(selectedSpeed.toInt(), serviceIdS).load()
        }

        val recommendedTariffs = viewModelScope.async {
            val requestServices = listOf(3L)

            val connectionIdS = services.mapNotNull { if (it.value) it.key.info.id else null }

            val serviceIdS = connectionIdS + requestServices

            TariffDetailsDi.getRecommendedTariffsUseCase(serviceIdS).load()
        }

        val suggestedLoadResult = tariffsForParams.await()
        val recomendedLoadResult = recommendedTariffs.await()

        // An error is shown only when neither load succeeded; if just one succeeds, the flow still
        // moves on with that list.
        if (suggestedLoadResult !is Success && recomendedLoadResult !is Success) {
            // The message from the tariffs-for-speed failure wins, then the recommended failure's
            // message, and otherwise the generic "nothing found" text.
            val errorMessage = (if (suggestedLoadResult is Failure) suggestedLoadResult.message else null)
                ?: if (recomendedLoadResult is Failure) recomendedLoadResult.message
                else getString(R.string.nothing_found_by_your_request)

            return this.copy(
                uiState = UiState.Error(errorMessage)
            )
        }

        // Each result becomes its own list state, even a failed one. Duplicates by info.id are
        // removed, keeping the first of each id.
        val uiSuggestedListState = suggestedLoadResult.toUiListState<TariffDetails>()
            .mapList { tariffs -> tariffs.distinctBy { it.info.id } }

        val uiRecomendedListState = recomendedLoadResult.toUiListState<TariffDetails>()
            .mapList { tariffs -> tariffs.distinctBy { it.info.id } }

        return this.copy(
            step = ChangeTariffStep.SelectTariff,
            tariffsForParams = uiSuggestedListState,
            recommendedTariffs = uiRecomendedListState,
            uiState = UiState.Success(Unit)
        )
    }



    /**
     * Sends the change request for the tariff chosen on SelectTariff, using the current
     * connection's id.
     */
    private suspend fun ChangeTariffState.confirmChangeTariff():
            ChangeTariffState {
            val selectedTariff = this.selectedTariff

        // Reaching ConfirmChangeTariff without a stored tariff gives an error that asks the user
        // to select one.
        if (selectedTariff == null)
            return this.copy(
                uiState = UiState.Error(getString(R.string.select_tariff_desc))
            )

        val loadResult = TariffDetailsDi.changeTariffUseCase(
            selectedTariff.info.tariffId,
            connection.id
        ).load()

        return when (loadResult) {
            is Success<ChangeTariffResponse> -> {
                this.copy(
                    step = ChangeTariffStep.Success,
                    successChangeTariff = loadResult.data,
                    uiState = UiState.Success(Unit)
                )
            }
            is Failure -> this.copy(
                uiState = UiState.Error(loadResult.message)
            )
        }
    }



    /**
     * Advances the flow from whatever step is current when produce runs. The launched work uses
     * produceAsync to apply its result after the loading state is set.
     */
    fun nextStep() {
        produce {
            // The step transition runs separately; the state shows loading meanwhile
            viewModelScope.launch {
                when (step) {
                    ChangeTariffStep.ConstructorTariff ->
                        produceAsync {
                            constructorTariff()
                        }

                    ChangeTariffStep.SpeedSetting ->
                        produceAsync {
                            speedSetting(
                                speeds = speeds,
                                speedsIndex = selectedSpeedIndex
                            )
                        }

                    // Moving to confirmation needs no request; it only switches the step.
                    ChangeTariffStep.SelectTariff ->
                        produceAsync {
                            copy(
                                step = ChangeTariffStep.ConfirmChangeTariff,
                                uiState = UiState.Success(Unit)
                            )
                        }

                    ChangeTariffStep.ConfirmChangeTariff ->
                        produceAsync {
                            confirmChangeTariff()
                        }

                    ChangeTariffStep.Success ->
                        produceAsync {
                            // Leaving from Success sends the same UdfEvent(-1, null) that prevStep
                            // sends on the first step, and keeps the step at Success.
                            sendEvent(UdfEvent(-1, null))
                            copy(
                                uiState = UiState.Success(Unit),
                                step = ChangeTariffStep.Success
                            )
                        }
                }
            }

            // The launched coroutine does not block this block, so the loading state is applied
            // right away.
            copy(uiState = UiState.Loading())
        }
    }



    /**
     * Flips the flag of the matching service only. The other entries keep their values, and a key
     * that is not in the map adds nothing.
     */
    fun onChangeServiceSelect(ixlaVio: IxlaVio) {
        produce {
            val newMap = services.mapValues { (key, value) ->
                if (key == ixlaVio) !value else value
            }

            copy(services = newMap)
        }
    }

    /**
     * The index is not checked here; speedSetting turns an out-of-range index into an error.
     */
    fun onChangeSpeed(index: Int) {
        produce {
            copy(selectedSpeedIndex = index)
        }
    }

    /**
     * The selection is stored first, so the following nextStep, taken from SelectTariff, moves on
     * to ConfirmChangeTariff.
     */
    fun onSelectTariff(tariff: TariffDetails) {
        produce {
            copy(selectedTariff = tariff)
        }
        nextStep()
    }

    /**
     * Goes back one step and resets uiState to NotRequested, so an earlier error or loading state
     * does not carry over.
     */
    fun prevStep() {
        produce {
            val newStep = when (step) {
                ChangeTariffStep.ConstructorTariff -> {
                    // On the first step there is nothing to go back to, so an event is sent
                    // instead and the step stays the same.
                    sendEvent(UdfEvent(-1, null))
                    ChangeTariffStep.ConstructorTariff
                }
                ChangeTariffStep.SpeedSetting -> ChangeTariffStep.ConstructorTariff
                ChangeTariffStep.SelectTariff ->
                    if (speeds.size <= 1) ChangeTariffStep.ConstructorTariff
                    else ChangeTariffStep.SpeedSetting
                ChangeTariffStep.ConfirmChangeTariff -> ChangeTariffStep.SelectTariff
                ChangeTariffStep.Success -> ChangeTariffStep.Success
            }

            copy(
                uiState = UiState.NotRequested(),
                step = newStep
            )
        }
    }

    /**
     * Clears uiState back to NotRequested, without changing the step or any data already loaded.
     */
    fun resetLoadState() {
        produce {
            copy(
                uiState = UiState.NotRequested()
            )
        }
    }

}
