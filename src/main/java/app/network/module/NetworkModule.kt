/*
 * Holds process-wide singletons for the network-card calls of a connection. Each one is built on
 * first use through ComponentFactory and cast to its expected type. Four use cases each wrap one
 * call of their holder's networkAddressRepo in a new SafeFlow for every invocation.
 */
package app.network.module

import app.di.ComponentFactory
import app.network.ChangeMacRequest
import app.network.IpRequest
import app.network.cards.NetworkCardsRepository
import app.network2.NetworkAddressDeleter
import app.network2.NetworkAddressFetcher
import app.network2.NetworkAddressSaver
import app.network2.NetworkAddressSyncer
import data.flow.SafeFlow

/**
 * The network-card calls of the connection details: MAC change, IP deletion and the white IP.
 */
object NetworkModule {
    /**
     * The repository is kept as a Lazy rather than a delegated property, so cardsRepository() can
     * read its value. The first read builds it from factory kind 4, and later reads reuse that
     * object.
     */
    private val cardsRepositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(4)() as NetworkCardsRepository }

    /**
     * SYNCHRONIZED makes concurrent first reads build the use case only once. The cast throws
     * ClassCastException if the factory returns another type.
     */
    val networkAddressFetcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ChangeMacUseCase(ComponentFactory(5)() as NetworkAddressFetcher) }

    val networkAddressSyncer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeleteIpUseCase(ComponentFactory(6)() as NetworkAddressSyncer) }

    val networkAddressSaver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EnableWhiteIpUseCase(ComponentFactory(7)() as NetworkAddressSaver) }

    val networkAddressDeleter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DisableWhiteIpUseCase(ComponentFactory(8)() as NetworkAddressDeleter) }

    fun cardsRepository() = cardsRepositoryLazy.value
}

/**
 * Each invoke returns a fresh SafeFlow, so separate calls share nothing but the holder.
 */
class ChangeMacUseCase(val holder: NetworkAddressFetcher) {
    operator fun invoke(request: ChangeMacRequest) = SafeFlow { holder.networkAddressRepo.changeMac(request) }
}

class DeleteIpUseCase(val holder: NetworkAddressSyncer) {
    operator fun invoke(request: IpRequest) = SafeFlow { holder.networkAddressRepo.deleteIp(request) }
}

class EnableWhiteIpUseCase(val holder: NetworkAddressSaver) {
    operator fun invoke(request: IpRequest) = SafeFlow { holder.networkAddressRepo.getWhiteIpStatus(request) }
}

class DisableWhiteIpUseCase(val holder: NetworkAddressDeleter) {
    operator fun invoke(request: IpRequest) = SafeFlow { holder.networkAddressRepo.getWhiteIpStatusAlt(request) }
}
