/*
 * Decodes attachment JSON whose nested content object is chosen by its "type" field. It uses a
 * Json configured with the API client's flags plus a polymorphic fallback. The helper wraps each
 * content snippet in the same outer attachment object. Photo, video and document content must
 * decode to their own classes, while an unrecognized type falls back to UnknownAttachmentContent
 * and keeps its type string.
 */
package app.attachment2

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Attachment content picked by "type" through the API client's Json (ClientConfigurator id 0). */
class AttachmentSerializationTest {
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
        encodeDefaults = true
        // As the app's API module: content of an unknown type goes to UnknownAttachmentContent.
        serializersModule = SerializersModule {
            // The default deserializer is used when the discriminator names no registered
            // subclass, so unknown types decode instead of throwing.
            polymorphic(AttachmentContent::class) { defaultDeserializer { UnknownAttachmentContent.Companion.serializer() } }
        }
    }

    private fun attachment(content: String) = json.decodeFromString(
        AttachmentApiDto.serializer(),
        """{"media_type":"image","id":3,"name":null,"created_at":10,"updated_at":null,"format":"jpg","created_by":1,"updated_by":null,"content":$content}""",
    )

    @Test
    fun contentOfEachTypeDecodes() {
        val photo = attachment("""{"type":"photo","attributes":{"filename":"a.jpg","content_type":"image/jpeg","content_path":"/a.jpg"}}""")
        assertEquals("image", photo.type)
        assertEquals(3L, photo.id)
        assertNull(photo.updatedAt)
        val image = (photo.content as ImageAttachmentContent).attributes
        assertEquals("/a.jpg", image.contentPath)
        // contentPathCompressed is absent from the payload, so it takes its default, null.
        assertNull(image.contentPathCompressed)

        val video = attachment("""{"type":"video","attributes":{"filename":"v.mp4","content_type":"video/mp4","content_path":"/v.mp4"}}""")
        assertEquals("/v.mp4", (video.content as VideoAttachmentContent).attributes.contentPath)

        val document = attachment("""{"type":"document","attributes":{"filename":"d.pdf","content_type":"application/pdf","content_path":"/d.pdf"}}""")
        assertEquals("d.pdf", (document.content as DocumentAttachmentContentApiDto).attributes.filename)

        // "audio" matches no registered content class, so it reaches the default deserializer.
        val unknown = attachment("""{"type":"audio","attributes":{"filename":"s.mp3"}}""")
        assertEquals("audio", (unknown.content as UnknownAttachmentContent).type)
    }
}
