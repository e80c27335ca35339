/*
 * Holds the immutable UI state of the tariff-change flow: the current step, the connection being
 * changed, the chosen services and speed, the requested tariff lists, and the request status.
 */
package ru.telvotia.esys.android.connection.details.changeTariff

import app.model.connection.Connection

import service.ChangeTariffResult
import service.TariffDetails

import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState

/**
 * Only connection has no default. oldTariff's default is built from connection's current tariff
 * info with an empty list, and services starts as serviceList with every service switched off.
 */
data class ChangeTariffState(
    val step: ChangeTariffStep = ChangeTariffStep.ConstructorTariff,

    val connection: Connection,

    val services: Map<IxlaVio, Boolean> = serviceList,

    val speeds: List<Long> = emptyList(),
    val selectedSpeedIndex: Int = 0,

    val tariffsForParams: UiListState<TariffDetails> = UiListState.NotRequested(),
    val recommendedTariffs: UiListState<TariffDetails> = UiListState.NotRequested(),

    val oldTariff: TariffDetails? = TariffDetails(connection.tariff.info, emptyList()),
    val selectedTariff: TariffDetails? = null,

    val successChangeTariff: ChangeTariffResult? = null,

    val uiState: UiState<Unit> = UiState.NotRequested(),
)
