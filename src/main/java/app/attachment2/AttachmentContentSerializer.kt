package app.attachment2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Базовый тип содержимого вложения; сериализуется по подклассам.
 */
@Serializable
@SerialName("ru.telvotia.esys.shared.core.data.attachment.dto.AttachmentContentApiDto")
sealed class AttachmentContentApiDto
