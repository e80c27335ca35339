/*
 * Decodes one story JSON with a photo preview and a single slide, which carries a video attachment
 * and one action button. It uses a Json built with the client's options and checks that each
 * nested part decodes to the expected type with the expected values.
 */
package story.dto

import api.dto.ActionButtonApiDto
import app.attachment2.ImageAttachmentContent
import app.attachment2.VideoAttachmentContent
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A story with its slides through the API client's Json (ClientConfigurator id 0). */
class StoryApiDtoTest {
    /**
     * Unknown keys are skipped, and a null or unknown value for a field that has a default falls
     * back to that default. Lenient parsing accepts looser JSON, and defaults are written when
     * encoding.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
        encodeDefaults = true
    }

    /**
     * Attachment JSON in which type picks the content class: "photo" must decode as
     * ImageAttachmentContent and "video" as VideoAttachmentContent, as the casts below expect.
     */
    private fun attachment(type: String, path: String) =
        """{"media_type":"story","id":1,"name":null,"created_at":1,"updated_at":null,"format":null,"created_by":1,"updated_by":null,
           "content":{"type":"$type","attributes":{"filename":"f","content_type":"c","content_path":"$path"}}}"""

    @Test
    fun storyWithSlidesDecodes() {
        val story = json.decodeFromString(
            StoryApiDto.Companion.serializer(),
            """{"id":4,"name":"Promo","created_at":1,"updated_at":2,"created_by":null,"updated_by":null,"preview":${attachment("photo", "/p.jpg")},
               "analytics_target_name":"promo","annotation":null,"is_viewed":false,"is_liked":true,"story_views":10,"story_likes":3,
               "slides":[{"id":1,"header":"H","body":"B","story_id":4,"created_at":1,"updated_at":null,"created_by":null,"updated_by":null,
                 "attachment_id":1,"attachment":${attachment("video", "/s.mp4")},
                 "action_buttons":[{"id":2,"body":"Open","app_link_id":3,"app_link":null,"created_by":1,"updated_by":null}]}]}""",
        ) as StoryApiDto
        assertEquals("/p.jpg", (story.preview.content as ImageAttachmentContent).attributes.contentPath)
        assertTrue(story.isLiked)
        assertNull(story.annotation)
        // single() throws unless the list holds exactly one slide.
        val slide = story.slides.single() as SlideApiDto
        assertEquals("H", slide.header)
        assertEquals("/s.mp4", (slide.attachment.content as VideoAttachmentContent).attributes.contentPath)
        assertEquals("Open", (slide.actionButtons.single() as ActionButtonApiDto).body)
    }
}
