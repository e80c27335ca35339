/*
 * Builds a single-file picker intent limited to a list of MIME types. Also supplies a remembered
 * InputMessageDelegate that keeps the draft text in saveable Compose state. Sending, file
 * selection and the init check are forwarded to lambdas from the caller. Sending passes the
 * current text and then clears the field.
 */
package ru.telvotia.esys.android.chat.delegate

import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.webkit.MimeTypeMap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Each entry is whatever the platform map returns for the extension, and may be null when the map
 * has no type for it. That is why the list holds String? values.
 */
val mimeTypesForPicker = listOf(
    MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"),
    MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg"),
    MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpeg"),
    MimeTypeMap.getSingleton().getMimeTypeFromExtension("png"),
    MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc"),
    MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx"),
    MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls"),
    MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx"),
    MimeTypeMap.getSingleton().getMimeTypeFromExtension("heic"),
    MimeTypeMap.getSingleton().getMimeTypeFromExtension("heif"),
    MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp4"),
    MimeTypeMap.getSingleton().getMimeTypeFromExtension("mpeg"),
)

/**
 * An empty supportedMimeTypes adds no MIME filter, so the picker offers any type.
 */
fun pickFileIntent(
    pickerInitialUri: String? = null,
    supportedMimeTypes: List<String?>
): Intent {
    return Intent(Intent.ACTION_GET_CONTENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "*/*"
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        if (!supportedMimeTypes.isEmpty()) {
            putExtra(Intent.EXTRA_MIME_TYPES, supportedMimeTypes.toTypedArray())
        }
        if (pickerInitialUri != null) {
            // The initial location is parsed from the string and passed to the documents UI as its
            // starting point.
            putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(pickerInitialUri))
        }
    }
}

@Composable
fun rememberInputMessageDelegate(
    keys: Array<Any?>,
    onSendMessage: (TextFieldValue) -> Unit,
    onSelectFile: (Uri) -> Unit,
    hasInitEnded: () -> Boolean,
): InputMessageDelegate {
    // TextFieldValue.Saver keeps both text and selection when the state is saved and restored. A
    // change in any entry of keys starts a fresh empty value.
    val message: MutableState<TextFieldValue> = rememberSaveable(*keys, stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue())
    }
    // The object is rebuilt only when keys change. Until then it calls the lambdas captured when
    // it was created, so newer lambdas passed with the same keys are not used.
    return remember(*keys) {
        object : InputMessageDelegate {
            override val message: TextFieldValue
                get() = message.value

            override fun onSelectFile(uri: Uri) = onSelectFile.invoke(uri)

            override fun hasInitEnded(): Boolean = hasInitEnded.invoke()

            override fun onSetMessage(value: TextFieldValue) {
                message.value = value
            }

            /**
             * The current value is handed over before the reset, whether it is blank or not. After
             * the call, message is an empty TextFieldValue.
             */
            override fun onSendMessage() {
                onSendMessage.invoke(message.value)
                message.value = TextFieldValue()
            }

        }
    }
}
