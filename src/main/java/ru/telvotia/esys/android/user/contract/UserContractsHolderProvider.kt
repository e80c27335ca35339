/*
 * Supplier that, on each call, reads the current userContractsState from the Compose state and
 * wraps it in a new ReferentialHolder.
 */
package ru.telvotia.esys.android.user.contract

import androidx.compose.runtime.State
import ru.telvotia.esys.android.common.entity.holder.ReferentialHolder
import ru.telvotia.esys.android.common.entity.wrapper.UiListState

/**
 * Wraps the user contracts state from [stateDelegate] into a [ReferentialHolder]
 */
class UserContractsHolderProvider(
    private val stateDelegate: State<UserContractState>
) : () -> ReferentialHolder<UiListState<*>> {
    /**
     * Reading at call time means each result reflects the latest state.
     */
    override fun invoke(): ReferentialHolder<UiListState<*>> =
        (ReferentialHolder(stateDelegate.value.userContractsState))
}
