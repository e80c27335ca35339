package app.connection.model

import ru.telvotia.esys.shared.connection.db.dto.ixlaVio.IxlaVioDbDto

/**
 * Holds the type property reference for queries on IxlaVioDbDto.
 */
internal object IxlaVioTypeProperty {
    internal val TYPE = IxlaVioDbDto::type
}
