/*
 * Builds a two-button dialog that confirms deleting an email, using two MutableState<Email?>
 * holders owned by the caller. The primary button reads confirmDeleteEmailState, passes that email
 * to the view model's onDeleteEmail and then clears the holder. The secondary button and
 * dismissing the dialog clear deleteEmailState instead. Both button delegates are created once
 * with the dialog, always report clickable and enabled, and the primary one never shows loading.
 */
package ru.telvotia.esys.android.user.email

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ColorProducer

import profile.model.Email

import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.common.OptionDialog

internal class DeleteEmailOptionDialog(
    override val painterId: Int?,
    override val title: String,
    override val text: String,
    override val primaryButtonText: String,
    override val secondaryButtonText: String,
    override val tint: ColorProducer,
    private val deleteEmailState: MutableState<Email?>,
    private val confirmDeleteEmailState: MutableState<Email?>,
    private val viewModel: UserEmailViewModel,
) : OptionDialog() {

    override val primaryButtonDelegate: RoundedButtonDelegate = object : RoundedButtonDelegate {
        override val clickable: Boolean
            get() = true
        override val enabled: Boolean
            get() = true
        override val loading: Boolean
            get() = false

        override fun onClick() {
            // Does nothing while no email is waiting for confirmation, and clearing the holder
            // after the call means a repeated click finds null and cannot delete the same email
            // twice.
            confirmDeleteEmailState.value?.let { selectedEmail ->
                viewModel.onDeleteEmail(selectedEmail)
                confirmDeleteEmailState.value = null
            }
        }
    }
    override val secondaryButtonDelegate: ButtonDelegate = object : ButtonDelegate {
        override val clickable: Boolean
            get() = true
        override val enabled: Boolean
            get() = true

        override fun onClick() {
            deleteEmailState.value = null
        }
    }

    override fun onDismiss() {
        deleteEmailState.value = null
    }
}
