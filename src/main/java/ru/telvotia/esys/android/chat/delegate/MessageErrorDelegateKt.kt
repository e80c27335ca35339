/*
 * Wraps the resend and delete lambdas in a remembered MessageErrorDelegate. The object and the
 * lambdas it captured are replaced only when an entry of keys changes, so anything the lambdas
 * depend on belongs in keys.
 */
package ru.telvotia.esys.android.chat.delegate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import app.chat.message.SentChatMessage

@Composable
fun rememberMessageErrorDelegate(
    keys: Array<Any?>,
    onResend: (SentChatMessage) -> Unit,
    onDelete: (SentChatMessage) -> Unit,
): MessageErrorDelegate {
    return remember(*keys) {
        object : MessageErrorDelegate {
            override fun onResend(message: SentChatMessage) = onResend.invoke(message)
            override fun onDelete(message: SentChatMessage) = onDelete.invoke(message)

        }
    }
}
