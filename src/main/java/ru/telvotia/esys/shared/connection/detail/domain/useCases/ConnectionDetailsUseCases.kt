/*
 * Use cases for the connection details screen, each holding one holder from app.paging.flow. Every
 * invoke builds a lambda object over its holder and arguments, calls it, and wraps the call in a
 * SafeFlow; ObserveConnectionDetailsUseCase only exposes the holder's connection.
 */
package ru.telvotia.esys.shared.connection.detail.domain.useCases

import app.channels.ConnectionRepository
import app.channels.TariffRepository
import app.channels.TvPackRepository
import app.paging.flow.ConnectionDetailsUseCase
import app.paging.flow.ConnectionStateHolder
import app.paging.flow.FetchAndEmitLambda
import app.paging.flow.LoadByIdLambda
import app.paging.flow.LoadListLambda
import app.paging.flow.LoadPageLambda
import app.paging.flow.LoadSingleLambda
import app.paging.flow.RangeLoadLambda
import app.paging.flow.SaveListLambda
import app.paging.flow.SaveSingleLambda
import app.paging.flow.TariffDetailsLoader
import app.paging.flow.TariffDetailsObserver
import app.paging.flow.TariffDetailsRefresher
import app.paging.flow.TariffDetailsUseCase
import app.paging.flow.TvPacksCatalogUseCase
import app.paging.flow.TvPacksLoader
import app.paging.flow.TvPacksUseCase
import tvpacks.PageRequest
import data.flow.SafeFlow

// The connection-details use cases: each one runs its body (app.paging.flow) on the holder that
// ComponentProvider builds for it.

class ObserveConnectionDetailsUseCase(val holder: ConnectionStateHolder) {
    /**
     * A getter, so each read returns the holder's connection as it is now.
     */
    val state get() = holder.connection
}

/**
 * Each lambda object is built inside the SafeFlow block, so it is made only when SafeFlow runs
 * that block.
 */
class GetConnectionDetailsByIdUseCase(val holder: ConnectionDetailsUseCase) {
    /**
     * Runs FetchAndEmitLambda over the holder with the connection id.
     */
    operator fun invoke(connectionId: Long) = SafeFlow { FetchAndEmitLambda(holder, connectionId)() }
}

class GetTariffSpeedsUseCase(val holder: TariffDetailsObserver) {
    /**
     * Runs SaveListLambda over the holder with the service ids.
     */
    operator fun invoke(serviceIds: List<Long>) = SafeFlow { SaveListLambda(holder, serviceIds)() }
}

class GetTariffsUseCase(val holder: TariffDetailsRefresher) {
    /**
     * Runs LoadPageLambda with the speed and the service ids.
     */
    operator fun invoke(speed: Int, serviceIds: List<Long>) = SafeFlow { LoadPageLambda(holder, speed, serviceIds)() }
}

class GetRecommendedTariffsUseCase(val holder: TariffDetailsLoader) {
    /**
     * Runs LoadListLambda over the holder with the service ids.
     */
    operator fun invoke(serviceIds: List<Long>) = SafeFlow { LoadListLambda(holder, serviceIds)() }
}

class ChangeTariffUseCase(val holder: TariffDetailsUseCase) {
    /**
     * Runs RangeLoadLambda with the new tariff id and the connection id, in that order.
     */
    operator fun invoke(tariffId: Long, connectionId: Long) = SafeFlow { RangeLoadLambda(holder, tariffId, connectionId)() }
}

class GetTVPacksAvailableUseCase(val holder: TvPacksLoader) {
    /**
     * Runs LoadByIdLambda for the connection's id.
     */
    operator fun invoke(connectionId: Long) = SafeFlow { LoadByIdLambda(holder, connectionId)() }
}

class ConnectTVPackUseCase(val holder: TvPacksUseCase) {
    /**
     * Connect and disconnect both take a PageRequest, but run LoadSingleLambda and
     * SaveSingleLambda respectively.
     */
    operator fun invoke(request: PageRequest) = SafeFlow { LoadSingleLambda(holder, request)() }
}

class DisconnectTVPackUseCase(val holder: TvPacksCatalogUseCase) {
    operator fun invoke(request: PageRequest) = SafeFlow { SaveSingleLambda(holder, request)() }
}
