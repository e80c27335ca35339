package ru.telvotia.esys.android.chat

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import serializers.AppComponent
import app.message.MultimediaMessageData
import app.chat.message.SentChatMessage
import data.flow.Failure
import data.flow.Success
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.utils.SystemUtils

internal suspend fun ChatScreenViewModel.uploadAttachment(
    file: Uri, message: MultimediaMessageData, progress: MutableState<Float>
) {
    // The whole file is read into memory; if no stream opens, the error is only logged and nothing
    // is sent.
    val bytes = Deps.app.contentResolver.openInputStream(file)?.use {
        it.readBytes()
    } ?: run {
        Log.e("Attachment error", "Cannot open file")
        return
    }
    val result = AppComponent.referenceHolder.upload(
        fileBytes = bytes, fileName = message.fileName,
        contentType = message.mimeType ?: "image/*",
    ) {
        // The callback reports a percentage, so 50 becomes 0.5.
        progress.value = it.toFloat() / 100f
    }.execute()
    // Progress is set to complete whether the upload succeeded or failed.
    progress.value = 1f
    // Only a successful upload sends a message; a failure is just logged.
    when (result) {
        is Success -> sendMessage(
            SentChatMessage(
                sender = this.userSender, message = MultimediaMessageData(
                    type = message.type, urlHash = result.data.file.urlHash,
                    fileName = SystemUtils.getFileName(file),
                    nameHash = result.data.file.nameHash, size = SystemUtils.getFileSize(file),
                    mimeType = message.mimeType, id = message.id, height = null,
                    hasSticker = null, hidden = null, emojiToPin = null, location = null,
                    duration = null, width = null
                ), at = System.currentTimeMillis()
            )
        )
        is Failure -> Log.e("Attachment error", result.message)
    }
}
