/*
 * Edit-email flow state: the address being replaced, the pending new address, request progress and
 * the success-dialog flag.
 */
package ru.telvotia.esys.android.user.email.edit

import kotlin.Unit
import profile.model.Email
import ru.telvotia.esys.android.common.entity.wrapper.UiState

data class UserEmailEditState(
    val currentEmail: Email,
    val newEmail: String? = null,
    val loadState: UiState<Unit> = UiState.NotRequested(),
    val successDialogState: Boolean = false
)
