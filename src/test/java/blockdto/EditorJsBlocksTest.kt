/*
 * Decodes one editor.js document that holds a block of each kind the app knows plus one it does
 * not, and checks the data class chosen for each block. Blocks are read by index, so the block
 * order in the JSON and the indexes in the assertions must stay in step.
 */
package blockdto

import editor.blocks.EJDelimiterDto
import editor.blocks.EJExpandableDto
import editor.blocks.EJHeaderDto
import editor.blocks.EJImageDto
import editor.blocks.EJListDto
import editor.blocks.EJParagraphDto
import editor.blocks.EJRawHtmlDto
import editor.blocks.EJStyleDto
import editor.blocks.EJUnknownDto
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** An editor.js document (a service's full_description) through the API client's Json. */
class EditorJsBlocksTest {
    /**
     * ignoreUnknownKeys lets extra keys such as the first block's id pass. coerceInputValues
     * replaces a null or unknown enum value for a non-nullable property that has a default with
     * that default.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
        encodeDefaults = true
    }

    @Test
    fun eachBlockTypeDecodes() {
        val blocks = json.decodeFromString(
            ResponseDto.Companion.serializer(),
            """{"blocks":[
              {"id":"a","type":"paragraph","data":{"text":"Hello"}},
              {"type":"header","data":{"text":"Title","level":2}},
              {"type":"list","data":{"style":"unordered","items":["one","two"]}},
              {"type":"image","data":{"file":{"url":"https://x/i.png","width":640},"stretched":true}},
              {"type":"delimiter","data":{}},
              {"type":"raw","data":{"html":"<b>x</b>"}},
              {"type":"expandableData","data":{"title":"More","expanded":false,"content":[{"type":"paragraph","data":{"text":"Inner"}}]}},
              {"type":"checklist","data":{"items":[{"text":"x"}]}}
            ]}""",
        ).blocks
        assertEquals("Hello", (blocks[0].data as EJParagraphDto).text)
        assertEquals(2, (blocks[1].data as EJHeaderDto).level)
        val list = blocks[2].data as EJListDto
        assertSame(EJStyleDto.UNORDERED, list.style)
        assertEquals(listOf("one", "two"), list.items)
        val image = blocks[3].data as EJImageDto
        // width 640 is kept, while height and caption are absent from the JSON and read as null.
        assertEquals(640, image.file.width)
        assertNull(image.file.height)
        assertNull(image.caption)
        assertTrue(image.stretched)
        assertTrue(blocks[4].data is EJDelimiterDto)
        assertEquals("<b>x</b>", (blocks[5].data as EJRawHtmlDto).html)
        // The expandable block's content is itself a list of blocks, decoded with the same rules.
        val expandable = blocks[6].data as EJExpandableDto
        assertEquals("Inner", (expandable.content.single().data as EJParagraphDto).text)
        // A block type the app does not know reads as the unknown block, which the mapper drops.
        assertTrue(blocks[7] is EJUnknownBlockDto)
        assertSame(EJUnknownDto.INSTANCE, blocks[7].data)
    }
}
