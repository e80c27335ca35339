/*
 * Add-email flow state: a non-null newEmail means a code is awaited, and successDialogState drives
 * the success dialog.
 */
package ru.telvotia.esys.android.user.email.add

import kotlin.Unit
import ru.telvotia.esys.android.common.entity.wrapper.UiState

data class UserEmailAddState(
    val newEmail: String? = null,
    val loadState: UiState<Unit> = UiState.NotRequested(),
    val successDialogState: Boolean = false
)
