/*
 * Actions the UI can take on a sent chat message: resend it or delete it.
 */
package ru.telvotia.esys.android.chat.delegate

import app.chat.message.SentChatMessage

interface MessageErrorDelegate {

    fun onResend(message: SentChatMessage)

    fun onDelete(message: SentChatMessage)
}
