/*
 * Contract for a chat input: holds the draft text, takes edits, sends, reports init completion and
 * accepts a picked file.
 */
package ru.telvotia.esys.android.chat.delegate

import android.net.Uri

import androidx.compose.ui.text.input.TextFieldValue

interface InputMessageDelegate {

    val message: TextFieldValue

    fun onSetMessage(value: TextFieldValue)

    fun onSendMessage()

    fun hasInitEnded(): Boolean

    fun onSelectFile(uri: Uri)

}
