/*
 * Holds the email list state and the state of a change request. The list defaults to loaded with
 * Deps.userProfile.emails, read each time an instance is built without one, and the change request
 * defaults to not requested.
 */
package ru.telvotia.esys.android.user.email

import profile.model.Email
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.core.Deps

data class UserEmailState(
    val emailsState: UiListState<Email> = UiListState.Success(
        Deps.userProfile.emails
    ),
    val emailChangeState: UiState<String> = UiState.NotRequested()
)
