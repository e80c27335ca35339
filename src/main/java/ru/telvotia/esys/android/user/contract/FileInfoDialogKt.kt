/*
 * Builds an anonymous FileInfoDialog from plain values. The close button and dialog dismissal both
 * go to the same onDismiss callback, so either path runs it.
 */
@file:JvmName("FileInfoDialogKt")

package ru.telvotia.esys.android.user.contract

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

fun fileInfoDialog(title: String, text: String, onDismiss: () -> Unit): FileInfoDialog =
    object : FileInfoDialog() {
        override val title = title
        override val text = text
        override val cancelDelegate: RoundedButtonDelegate = FileInfoDialogButtonDelegate(onClickAction = onDismiss)

        override fun onDismiss() {
            onDismiss.invoke()
        }
    }
