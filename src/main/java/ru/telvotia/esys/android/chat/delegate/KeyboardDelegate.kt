/*
 * Contract for handling a keyboard key click and deciding per message id whether keys are shown.
 */
package ru.telvotia.esys.android.chat.delegate

import chat.KeyboardKey

interface KeyboardDelegate {

    fun onClick(key: KeyboardKey)

    fun showKeyboard(messageId: String): Boolean
}
