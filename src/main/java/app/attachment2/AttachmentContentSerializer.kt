@file:OptIn(InternalSerializationApi::class)

package app.attachment2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Базовый тип содержимого вложения; сериализуется по подклассам.
 */
@Serializable
@SerialName("ru.telvotia.esys.shared.core.data.attachment.dto.AttachmentContentApiDto")
sealed class AttachmentContentApiDto

/**
 * Companion of [AttachmentContent]: the content class is picked by its serial name in "type"
 * (photo, video, document); other names go to the module's default deserializer.
 */
object AttachmentContentSerializer {
    private val serializer by lazy(LazyThreadSafetyMode.PUBLICATION) {
        @Suppress("UNCHECKED_CAST")
        SealedClassSerializer(
            "ru.telvotia.esys.shared.core.data.attachment.dto.AttachmentContentApiDto",
            AttachmentContent::class,
            arrayOf(DocumentAttachmentContentApiDto::class, ImageAttachmentContent::class, UnknownAttachmentContent::class, VideoAttachmentContent::class),
            arrayOf(
                DocumentAttachmentContentApiDtoSerializer.INSTANCE, PhotoAttachmentApiDtoSerializer.INSTANCE,
                UnknownAttachmentContentSerializer.INSTANCE, VideoAttachmentContentSerializer.INSTANCE,
            ) as Array<KSerializer<out AttachmentContent>>,
        )
    }

    fun serializer(): KSerializer<AttachmentContent> = serializer
}
