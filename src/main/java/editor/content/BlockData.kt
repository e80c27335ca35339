package editor.content

/** One block of an editor.js document. */
interface Block

data class ParagraphBlockData(@JvmField val text: String)

data class RawHtmlBlockData(@JvmField val html: String)

data class HeaderBlockData(val text: String, val level: Int)

data class ImageFileData(val url: String, val width: Int?, val height: Int?)

data class ImageBlockData(val source: ImageFileData, val caption: String?, val fullWidth: Boolean)

enum class ListStyle { ORDERED, UNORDERED }

data class ListBlockData(val style: ListStyle, val items: List<String>)

/** Items that the mapper does not take are null. */
data class ExpandableBlockData(val title: String, val children: List<Block?>, val expanded: Boolean)

class DelimiterBlockData
