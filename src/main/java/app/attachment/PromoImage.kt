package app.attachment

/** Kind of an attachment's content; the server sends photo, video or document. */
enum class ContentType { PHOTO, VIDEO, DOCUMENT }

/**
 * What an attachment is used as: the server's media_type upper-cased ("image" for a picture of a
 * banner, service or promo, "story" for a story's media), or the kind of a file, as ContentType.
 */
enum class AttachmentType { IMAGE, STORY, PHOTO, VIDEO, DOCUMENT }

sealed interface Content

data class ImageContent(
    val filename: String,
    val contentType: String,
    val contentPath: String,
    val contentPathCompressed: String?
) : Content, attachments.Attachment {
    override val url get() = contentPath
}

data class VideoContent(val filename: String, val contentType: String, val contentPath: String) : Content, attachments.Attachment {
    override val url get() = contentPath
}

data class DocumentContent(val filename: String, val contentType: String, val contentPath: String) : Content

/** An uploaded attachment (image, video or document) as the app shows it. */
data class PromoImage(
    val type: AttachmentType,
    val contentType: ContentType,
    val content: Content,
    val id: Long,
    val name: String?,
    val createdAt: Long,
    val updatedAt: Long?,
    val format: String?,
    val createdBy: Long,
    val updatedBy: Long?
)
