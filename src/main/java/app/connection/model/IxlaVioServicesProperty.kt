package app.connection.model

import ru.telvotia.esys.shared.connection.db.dto.ixlaVio.IxlaVioDbDto

/**
 * Holds the services property reference for queries on IxlaVioDbDto.
 */
internal object IxlaVioServicesProperty {
    internal val SERVICES = IxlaVioDbDto::services
}
