/*
 * Builds the Compose screen for creating a statement. It restores a UDF state holder through a
 * registered id and the UI database storage, then gets a view model from the screen's
 * ViewModelStore that wraps that holder and the id generator. Connection results sent back from
 * another screen are handed to that view model. The state holder is created before the view model
 * factory because the factory captures it.
 */
package ru.telvotia.esys.android.create.statement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.model.connection.Connection
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.telvotia.esys.android.common.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.LocalIdResultSender
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.navigation.BaseScreen

/**
 * As a data class, screens with the same id are equal.
 */
data class CreateStatementScreen(
    override val id: Int
) : BaseScreen() {

    override val logTag: String
        get() = "CREATE_STATEMENT_SCREEN"

    @Composable
    override fun Content() {
        val screenViewModelStoreOwner = LocalViewModelStoreOwner.current
        val idGenerator = LocalIdGenerator.current
        val dbStorage = LocalUiDbStorage.current
        val registredId = rememberRegisteredId()

        // The Saver stores and restores state by registredId in dbStorage; the lambda runs only
        // when nothing is restored.
        val stateHolder = rememberSaveable(
            saver = UdfStateHolder.Saver<CreateStatementState>(registredId, dbStorage)
        ) {
            UdfStateHolder(CreateStatementState())
        }

        val viewModel = remember {
            // ViewModelProvider returns the existing CreateStatementScreenViewModel from the store
            // if there is one, so the factory runs only on first creation.
            ViewModelProvider(
                screenViewModelStoreOwner.viewModelStore,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        val viewModelData = UdfViewModelData<CreateStatementState>(
                            stateHolder,
                            idGenerator
                        )

                        // The factory ignores modelClass and always builds this view model, hence
                        // the unchecked cast.
                        return CreateStatementScreenViewModel(viewModelData) as T
                    }
                },
                if (screenViewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    screenViewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            )[CreateStatementScreenViewModel::class]
        }

        val selectConnectionRequestId = rememberId()

        // Passes a connection chosen on another screen to the view model, then clears that result
        val resultSender = LocalIdResultSender.current
        // The effect restarts if resultSender or the request id changes.
        LaunchedEffect(resultSender, selectConnectionRequestId) {
            snapshotFlow { resultSender.results[selectConnectionRequestId] }
                .filterNotNull()
                .map { it.data }
                .collect {
                    viewModel.onSelectConnection(it as Connection)
                    // Removing the entry makes the flow read null, which filterNotNull drops, so
                    // each result is handled once.
                    resultSender.results.remove(selectConnectionRequestId)
                }
        }

        ScreenContent(
            viewModel,
            selectConnectionRequestId
        )
    }
}
