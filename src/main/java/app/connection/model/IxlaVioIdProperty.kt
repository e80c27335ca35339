package app.connection.model

import ru.telvotia.esys.shared.connection.db.dto.ixlaVio.IxlaVioDbDto

/**
 * Holds the id property reference for queries on IxlaVioDbDto.
 */
internal object IxlaVioIdProperty {
    internal val ID = IxlaVioDbDto::id
}
