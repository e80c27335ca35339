/*
 * Supplies the current UiState's message for withData, or null when the view model's state is
 * null.
 */
package ru.telvotia.esys.android.user.profile

import ru.telvotia.esys.android.common.entity.wrapper.UiState

internal class UiStateMessageProvider(
    private val withData: Boolean?,
    private val viewModel: UserProfileViewModel
) : () -> String? {

    override fun invoke(): String? {
        return (viewModel.state.value as UiState<*>?)?.tryExtractMessage(withData)
    }
}
