/*
 * True only when an e-mail change state exists and reports that it is loading; a null state gives
 * false.
 */
package ru.telvotia.esys.android.user.email

class LoadingCondition(private val viewModel: UserEmailViewModel) : () -> Boolean {
    override fun invoke(): Boolean {
        val emailChangeState = viewModel.state.value.emailChangeState
        return emailChangeState != null && emailChangeState.isLoading()
    }
}
