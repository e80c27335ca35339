package encoding

import java.util.Base64

/**
 * Standard Base64 with padding, as the secured storage keeps its bytes.
 */
fun ByteArray?.encodeBase64(): String = Base64.getEncoder().encodeToString(this)

fun String?.decodeBase64Bytes(): ByteArray = Base64.getDecoder().decode(this)
