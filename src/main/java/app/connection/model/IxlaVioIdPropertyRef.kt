package app.connection.model

import ru.telvotia.esys.shared.connection.db.dto.ixlaVio.IxlaVioDbDto

/**
 * Same property reference as IxlaVioIdProperty.ID, under a separate holder.
 */
internal object IxlaVioIdPropertyRef {
    internal val ID = IxlaVioDbDto::id
}
