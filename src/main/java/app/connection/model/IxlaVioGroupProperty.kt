package app.connection.model

import ru.telvotia.esys.shared.connection.db.dto.ixlaVio.IxlaVioDbDto

/**
 * Holds the group property reference for queries on IxlaVioDbDto.
 */
internal object IxlaVioGroupProperty {
    internal val GROUP = IxlaVioDbDto::group
}
