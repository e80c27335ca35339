/*
 * Wraps two lambdas in a remembered KeyboardDelegate. The object, and the lambdas it captured, are
 * replaced only when an entry of keys changes.
 */
package ru.telvotia.esys.android.chat.delegate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import chat.KeyboardKey

@Composable
fun rememberKeyboardDelegate(
    keys: Array<Any?>,
    onClick: (KeyboardKey) -> Unit,
    showKeyboard: (messageId: String) -> Boolean,
): KeyboardDelegate {
    return remember(*keys) {
        object : KeyboardDelegate {
            override fun onClick(key: KeyboardKey) = onClick.invoke(key)
            override fun showKeyboard(messageId: String) = showKeyboard.invoke(messageId)

        }
    }
}
