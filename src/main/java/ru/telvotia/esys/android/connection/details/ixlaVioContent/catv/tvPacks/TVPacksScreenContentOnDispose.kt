/*
 * When its disposable effect is disposed, asks the view model to update connection details.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import androidx.compose.runtime.DisposableEffectResult

class TVPacksScreenContentOnDispose(
    private val viewModel: TVPacksAvailableViewModel
): DisposableEffectResult {
    override fun dispose() {
        viewModel.onUpdateConnectionDetails()
    }
}
