package service

import app.service.model.ServiceExtension

/** Definition of a service: what it is, its list price and its optional extension. */
data class ServiceInfo(
    @JvmField val id: Long,
    @JvmField val serviceId: Long,
    @JvmField val name: String,
    @JvmField val description: String?,
    @JvmField val cost: Double,
    @JvmField val isOld: Boolean,
    @JvmField val serviceType: Long,
    @JvmField val extension: ServiceExtension?,
    @JvmField val packId: Long?
)

/** A service of a macro service with the cost charged for it. */
data class ServiceSource(@JvmField val id: Long, @JvmField val cost: Double, @JvmField val definition: ServiceInfo)

/** A TV card of a cable TV macro service, with the ids of the TV packs connected to it. */
data class TvCard(
    @JvmField val id: Long,
    @JvmField val userId: Long,
    @JvmField val connectionId: Long,
    @JvmField val connectedTvPacks: List<Long>,
    @JvmField val isCloned: Boolean,
    @JvmField val clonedId: Long?
)
