package app.attachment2

import kotlinx.serialization.Serializable

/**
 *
 * @param type - тип вложения
 * @param id - идентификатор вложения
 * @param name - имя вложения
 * @param createdAt - Дата и время создания вложения
 * @param updatedAt - Дата и время изменения вложения
 * @param format - формат вложения
 * @param createdBy - Идентификатор пользователя, который создал документ
 * @param updatedBy - Идентификатор пользователя, который изменил документ
 * @param content - содержимое вложения
 */
@Serializable
data class AttachmentApiDto(
    val type: String,
    val id: Long,
    val name: String?,
    val createdAt: Long,
    val updatedAt: Long?,
    val format: String?,
    val createdBy: Long,
    val updatedBy: Long?,
    val content: AttachmentContentApiDto,
)
