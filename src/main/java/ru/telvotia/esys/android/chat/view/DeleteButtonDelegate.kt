/*
 * Button delegate for the popup's delete entry: always clickable and enabled, it closes the popup
 * and then passes the message to the error delegate's onDelete.
 */
package ru.telvotia.esys.android.chat.view

import androidx.compose.runtime.MutableState

import ru.telvotia.esys.android.chat.delegate.MessageErrorDelegate
import ru.telvotia.esys.android.common.button.ButtonDelegate

import app.chat.message.SentChatMessage

internal class DeleteButtonDelegate(
    private val showPopup: MutableState<Boolean>,
    private val errorDelegate: MessageErrorDelegate?,
    private val item: SentChatMessage,
): ButtonDelegate {
    override val clickable: Boolean
        get() = true
    override val enabled: Boolean
        get() = true

    /**
     * With a null errorDelegate the click only closes the popup.
     */
    override fun onClick() {
        showPopup.value = false
        errorDelegate?.onDelete(item)
    }
}
