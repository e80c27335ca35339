@file:OptIn(InternalSerializationApi::class)

package app.attachment2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Базовый тип содержимого вложения; сериализуется по подклассам.
 */
object AttachmentContentSerializer {
    // The companion of the AttachmentContent interface: the class is picked by its serial name in
    // "type" (photo, video, document); other names go to the module's default deserializer.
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
