package attachments

/** An attachment that the app loads by its address. */
interface Attachment {
    val url: String
}
