/*
 * Turns an Editor.js style response DTO into the editor's ContentBlocks. Each block DTO is matched
 * on its type, its data is cast to the matching payload DTO, and it is rebuilt as the
 * corresponding domain block. Unknown and unmatched kinds are dropped by mapNotNull. Expandable
 * blocks map their nested content with a narrower set of kinds: headers, paragraphs and lists.
 */
package app.dependencies

import editor.content.DelimiterBlockData as DelimiterBlockInput
import editor.content.ExpandableBlockData
import editor.content.HeaderBlockData
import editor.content.ImageBlockData
import editor.content.ImageFileData
import editor.content.ListBlockData
import editor.content.ListStyle
import editor.content.ParagraphBlockData
import editor.content.RawHtmlBlockData
import blockdto.EJDelimiterBlockDto
import blockdto.EJExpandableBlockDto
import blockdto.EJHeaderBlockDto
import blockdto.EJImageBlockDto
import blockdto.EJListBlockDto
import blockdto.EJParagraphBlockDto
import blockdto.EJRawHtmlBlockDto
import blockdto.EJUnknownBlockDto
import blockdto.ResponseDto
import editor.blocks.EJDelimiterDto
import editor.blocks.EJExpandableDto
import editor.blocks.EJHeaderDto
import editor.blocks.EJImageDto
import editor.blocks.EJListDto
import editor.blocks.EJParagraphDto
import editor.blocks.EJRawHtmlDto
import editor.content.Block
import editor.content.ContentBlocks
import editor.content.DelimiterBlock
import editor.content.ExpandableBlock
import editor.content.HeaderBlock
import editor.content.ImageBlock
import editor.content.ListBlock
import editor.content.ParagraphBlock
import editor.content.RawHtmlBlock

class EditorDocumentMapper(
    private val blockMapper: OfficeDependencies
) {
    fun mapBlocks(
        source: ResponseDto
    ): ContentBlocks {
        // Source order is kept, and a null result removes the block instead of leaving a gap. For
        // example, [paragraph, unknown, header] gives two blocks, paragraph then header.
        val editorJsBlocks: List<Block> = source.blocks.mapNotNull { block ->
            when (block) {
                is EJUnknownBlockDto -> null

                is EJRawHtmlBlockDto -> {
                    // The cast assumes the payload matches its block type. A mismatch throws
                    // ClassCastException out of mapBlocks, and the same holds for every branch
                    // below.
                    RawHtmlBlock(
                        RawHtmlBlockData((block.data as EJRawHtmlDto).html)
                    )
                }

                is EJParagraphBlockDto -> {
                    ParagraphBlock(
                        ParagraphBlockData((block.data as EJParagraphDto).text)
                    )
                }

                is EJHeaderBlockDto -> {
                    val header = block.data as EJHeaderDto
                    HeaderBlock(
                        HeaderBlockData(header.text, header.level)
                    )
                }

                is EJImageBlockDto -> {
                    val image = block.data as EJImageDto
                    // Only the file's url, width and height carry over, and the DTO's stretched
                    // flag becomes fullWidth.
                    ImageBlock(
                        ImageBlockData(
                            source = ImageFileData(
                                image.file.url,
                                image.file.width,
                                image.file.height
                            ),
                            caption = image.caption,
                            fullWidth = image.stretched
                        )
                    )
                }

                is EJListBlockDto -> {
                    // ListStyle.valueOf looks up the DTO style's enum name, so both enums must
                    // share constant names. A name missing from ListStyle throws
                    // IllegalArgumentException.
                    ListBlock(
                        (block.data as EJListDto).let { ListBlockData(ListStyle.valueOf(it.style.name), it.items) }
                    )
                }

                is EJDelimiterBlockDto -> {
                    // The cast only checks the payload's type, since a delimiter carries no data
                    // and a fresh DelimiterBlockInput is built. The inner val shadows the loop's
                    // block.
                    block.data as EJDelimiterDto
                    val block = DelimiterBlock(DelimiterBlockInput())
                    block
                }

                is EJExpandableBlockDto -> {
                    val expandable = block.data as EJExpandableDto
                    val data = ExpandableBlockData(
                        title = expandable.title,
                        children = expandable.content.map { item ->
                            println("EJExpandableDataMapper: $item")
                            // Nested headers, paragraphs and lists map the same way as at the top
                            // level; any other nested kind maps to null.
                            when (item) {
                                is EJHeaderBlockDto -> {
                                    val header = item.data as EJHeaderDto
                                    HeaderBlock(
                                        HeaderBlockData(
                                            text = header.text,
                                            level = header.level
                                        )
                                    )
                                }

                                is EJParagraphBlockDto -> ParagraphBlock(
                                    ParagraphBlockData((item.data as EJParagraphDto).text)
                                )

                                is EJListBlockDto -> ListBlock(
                                    (item.data as EJListDto).let { ListBlockData(ListStyle.valueOf(it.style.name), it.items) }
                                )

                                else -> null
                            }
                        },
                        expanded = expandable.expanded
                    )

                    ExpandableBlock(data)
                }

                else -> null
            }
        }
        // The ArrayList constructor copies the mapped list, so ContentBlocks gets its own mutable
        // list.
        return ContentBlocks(ArrayList(editorJsBlocks))
    }

}
