/*
 * Reads the emails state from the view model's current state, casting it to UserEmailState, and
 * wraps it in a ReferentialHolder for snapshotFlow.
 */
package ru.telvotia.esys.android.user.email

import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState

internal class EmailsStateProvider(private val viewModel: UserEmailViewModel) :
    () -> ReferentialHolder<UiListState<*>> {

    override fun invoke(): ReferentialHolder<UiListState<*>> =
        ReferentialHolder((viewModel.state.value as UserEmailState).emailsState)
}
