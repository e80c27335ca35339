/*
 * Uploads a file picked by Uri and then sends it as a multimedia chat message through the view
 * model's sendMessage. The whole file is read into memory, passed to the uploader with a progress
 * callback that writes into a Compose state, and the returned content path is placed into a new
 * MultimediaMessageData.
 */
package ru.telvotia.esys.android.chat

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import serializers.AppComponent
import app.message.MultimediaMessageData
import app.attachment.DocumentContent
import app.attachment.ImageContent
import app.attachment.VideoContent
import app.chat.message.SentChatMessage
import data.flow.Failure
import data.flow.Success
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.utils.SystemUtils

internal suspend fun ChatScreenViewModel.uploadAttachment(
    file: Uri, message: MultimediaMessageData, progress: MutableState<Float>
) {
    val bytes = Deps.app.contentResolver.openInputStream(file)?.use {
        it.readBytes()
    } ?: run {
        // Returning here leaves progress untouched and sends no message.
        Log.e("Attachment error", "Cannot open file")
        return
    }
    val result = AppComponent.referenceHolder.value.uploadFiles(
        bytes, message.fileName,
        message.mimeType ?: "image/*",
    ) { sent, total ->
        progress.value = sent.toFloat() / total
    }
    // Progress is set to 1 even when the upload fails.
    progress.value = 1f
    when (result) {
        is Success -> sendMessage(
            SentChatMessage(
                getUserSender(), MultimediaMessageData(
                    message.id, message.type, result.data.content.let { (it as? ImageContent)?.contentPath ?: (it as? VideoContent)?.contentPath ?: (it as DocumentContent).contentPath },
                    SystemUtils.getFileName(file),
                    null, null, null, null, null, null, null, null, SystemUtils.getFileSize(file),
                    message.mimeType
                ), System.currentTimeMillis()
            )
        )
        is Failure -> Log.e("Attachment error", result.message)
    }
}
