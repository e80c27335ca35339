package app.holder2

/**
 * R8-merged two-slot mapper. As the tariff macro-service mapper, infoMapper maps the macro
 * service info (IxlaVioInfoMapper) and serviceMapper its services (ServiceMapper); callers cast.
 */
class ChatMessageMapper(
    @JvmField val infoMapper: Any?,
    @JvmField val serviceMapper: Any?,
)
