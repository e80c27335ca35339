@file:OptIn(InternalSerializationApi::class)

package app.attachment2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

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
@Serializable(with = AttachmentApiDtoSerializer::class)
data class AttachmentApiDto(
    @JvmField val type: String,
    @JvmField val id: Long,
    @JvmField val name: String?,
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long?,
    @JvmField val format: String?,
    @JvmField val createdBy: Long,
    @JvmField val updatedBy: Long?,
    @JvmField val content: AttachmentContent,
) {
    /** Used by [AttachmentApiDtoSerializer]: seen holds one bit per decoded field, all nine required. */
    constructor(seen: Int, type: String?, id: Long, name: String?, createdAt: Long, updatedAt: Long?, format: String?, createdBy: Long, updatedBy: Long?, content: AttachmentContent?) : this(
        type.also { if (511 != (seen and 511)) throwMissingFieldException(seen, 511, AttachmentApiDtoSerializer.INSTANCE.descriptor) }!!,
        id, name, createdAt, updatedAt, format, createdBy, updatedBy, content!!,
    )

    companion object {
        /** Serializers of the fields that need one of their own: slot 8, content. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val serializers: Array<KSerializer<Any?>?> = arrayOf(null, null, null, null, null, null, null, null, AttachmentContent.Companion.serializer() as KSerializer<Any?>)
    }
}
