/*
 * Compose screen for one statement's details. Content first builds a UDF state holder seeded with
 * the statement passed in, saved and restored through a saver keyed by a registered id and the UI
 * database storage. It then gets a view model from the local ViewModelStoreOwner, whose factory
 * wraps that holder and the id generator, and hands the view model to ScreenContent for drawing.
 */
package ru.telvotia.esys.android.statement.details

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.statement.model.Statement
import ru.telvotia.esys.android.common.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.navigation.BaseScreen

data class StatementDetailsScreen(
    override val id: Int,
    private val statementId: Long,
    private val statement: Statement?
) : BaseScreen() {

    @Composable
    override fun getWindowsInsets(): WindowInsets {
        // Insets are taken only from the navigation bars, not the status bar.
        return WindowInsets.navigationBars
    }

    @Composable
    override fun Content() {
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        val idGenerator = LocalIdGenerator.current
        val uiDbStorage = LocalUiDbStorage.current
        // This id keys the saved state, so each screen instance restores its own holder.
        val stateId = rememberRegisteredId()
        // The init block runs only when nothing was restored, so after recreation the saved state
        // wins over the statement constructor argument.
        val udfStateHolder = rememberSaveable(saver = UdfStateHolder.Saver(stateId, uiDbStorage), init = {
            UdfStateHolder(StatementDetailsState(statement = statement))
        })
        // The view model is created once and fed with the saved UDF state holder
        val viewModel = remember {
            // ViewModelProvider returns the instance already held in the store for this class, so
            // the factory runs only the first time and later holders are not passed in.
            ViewModelProvider(
                viewModelStoreOwner,
                object : ViewModelProvider.Factory {
                    // The factory ignores modelClass and always builds
                    // StatementDetailsScreenViewModel, so the unchecked cast fits only this
                    // request.
                    override fun <VMT : ViewModel> create(modelClass: Class<VMT>): VMT {
                        return StatementDetailsScreenViewModel(
                            data = UdfViewModelData(
                                stateHolder = udfStateHolder,
                                idGenerator = idGenerator
                            )
                        ) as VMT
                    }
                }
            )[StatementDetailsScreenViewModel::class.java]
        }
        ScreenContent(viewModel)
    }

    /**
     * A fixed tag, so every instance logs under the same name whatever its id.
     */
    override val logTag: String get() {
        return "STATEMENT_DETAILS_SCREEN"
    }
}
