package ru.telvotia.esys.android.user.contract

import androidx.compose.runtime.State
import ru.telvotia.esys.android.common.entity.wrapper.UiState

/**
 * Returns the file load state message, extracted with [withData]
 */
class FileLoadMessageProvider(
    private val withData: Boolean?,
    private val stateDelegate: State<UserContractState>
) : () -> String? {
    /**
     * Reads the state on each call. Gives null when there is no file load state.
     */
    override fun invoke(): String? =
        (stateDelegate.value.fileLoadState?.tryExtractMessage(withData))
}
