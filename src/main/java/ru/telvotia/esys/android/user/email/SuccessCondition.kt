/*
 * True only when the e-mail change state is a UiState.Success; null or any other state gives
 * false.
 */
package ru.telvotia.esys.android.user.email

import ru.telvotia.esys.android.common.entity.wrapper.UiState

class SuccessCondition(private val viewModel: UserEmailViewModel) : () -> Boolean {
    override fun invoke(): Boolean {
        val emailChangeState = viewModel.state.value.emailChangeState
        return emailChangeState is UiState.Success<String>
    }
}
