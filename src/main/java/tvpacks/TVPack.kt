package tvpacks

/** A TV pack that can be connected to a TV card. */
data class TVPack(val id: Long, val name: String, val description: String, val price: Double)

/** Connects or disconnects [tvPack] on the TV card [tvCardId] of the connection [connectionId]. */
data class PageRequest(val connectionId: Long, val tvCardId: Long, val tvPack: Long)
