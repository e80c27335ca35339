/*
 * Builds the Compose screen for changing a connection's tariff: a top bar, a step-dependent
 * content area and a bottom button, all driven by one ChangeTariffViewModel state. The screen
 * first restores or creates a UdfStateHolder seeded with the connection and hands it to the view
 * model through a factory. Back presses, one-shot events and two dialogs (a load error and a
 * sending indicator) each watch that state through their own effects. Both dialogs are dismissed
 * when the screen leaves composition, so they never outlive it.
 */
package ru.telvotia.esys.android.connection.details.changeTariff

import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.backpress.BackPressedConsumer
import ru.telvotia.esys.android.common.backpress.BackPressedEffect
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.connection.details.changeTariff.components.BottomButton
import ru.telvotia.esys.android.connection.details.changeTariff.components.ChangeTariffContent
import ru.telvotia.esys.android.connection.details.changeTariff.components.ChangeTariffTopBar
import ru.telvotia.esys.android.connection.details.changeTariff.components.SendRequestDialog
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.core.utils.DeeplinkUtils
import ru.telvotia.esys.android.common.udf.UdfEvent
import app.model.connection.Connection

/**
 * The connection is held untyped and is only cast when the initial state is first built, so a
 * screen restored from a saved UdfStateHolder does not read it again.
 */
internal class ChangeTariffScreen(
    override val id: Int,
    private val connection: Any?,
) : BaseScreen() {

    override val logTag: String
        get() = "CHANGE_TARIFF_SCREEN"

    @Composable
    override fun Content() {
        val navController = LocalNavController.current
        // The non-null assertion means composing this screen without a view model store owner
        // throws, before any state is created.
        val screenNavController = LocalViewModelStoreOwner.current!!
        val idGenerator = LocalIdGenerator.current
        val idRegistry = rememberRegisteredId()
        val uiDbStorage = LocalUiDbStorage.current
        // Restores the saved state holder through the registry and UI storage after recreation;
        // the initializer below runs only when nothing was saved.
        val udfStateHolder = rememberSaveable(
            saver = UdfStateHolder.Saver(idRegistry, uiDbStorage)
        ) {
            // Precondition: connection must be a Connection at this point; null or any other type
            // throws ClassCastException on first composition.
            UdfStateHolder(
                state = ChangeTariffState(
                    connection = connection as Connection
                )
            )
        }
        // ViewModelProvider returns the instance already stored in the owner for this class, so
        // the factory and the udfStateHolder it captures are used only the first time; remember
        // avoids repeating the lookup on recomposition.
        val viewModel: ChangeTariffViewModel = remember {
            ViewModelProvider(
                screenNavController,
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return ChangeTariffViewModel(
                            UdfViewModelData(
                                stateHolder = udfStateHolder,
                                idGenerator = idGenerator
                            )
                        ) as T
                    }
                }
            )[ChangeTariffViewModel::class.java]
        }
        BackPressedEffect(
            backPressedConsumer = remember(viewModel) {
                object : BackPressedConsumer {
                    /**
                     * The consumer always claims the press; whether the screen actually handles it
                     * is decided in onBackPressed.
                     */
                    override fun canBackPress(): Boolean {
                        return true
                    }

                    override fun onBackPressed(): Boolean {
                        // At the constructor step the screen returns false and leaves the press
                        // unhandled; every other step moves back one step and reports it as
                        // consumed.
                        if (viewModel.state.value.step == ChangeTariffStep.ConstructorTariff) {
                            return false
                        }
                        viewModel.prevStep()
                        return true
                    }
                }
            }
        )
        // Handle each new event of type -1 once, remembering the last handled id
        val actions = viewModel.events
        // The id is saveable, so a replayed event after recreation is still skipped: with 5
        // stored, incoming ids 5 and 6 give one skip and one handling, leaving 6.
        val lastIdHolder = rememberSaveable(saver = Holder.autoSaver()) { Holder(0) }
        // The constant -1 key only matches the filtered event type and never changes, so the
        // collector restarts only when the view model or its event flow changes.
        LaunchedEffect(viewModel, actions, -1) {
            actions
                .filter { it.event.type == -1 }
                .collectLatest { data ->
                    if (data.id <= lastIdHolder.value) return@collectLatest
                    @Suppress("UNCHECKED_CAST")
                    data.event.data as UdfEvent
                    DeeplinkUtils.setHomeDeeplinkData()
                    lastIdHolder.value = data.id
                }
        }
        val errorDialogId = rememberId()
        val dialogManager = LocalDialogManager.current
        LaunchedEffect(viewModel, errorDialogId, dialogManager) {
            // Every new value cancels the previous dialog update
            var job: Job = AppDefaults.canceledJob
            // snapshotFlow re-reads the state on each snapshot change, and distinctUntilChanged
            // lets only a different message through, so an unchanged error does not re-show the
            // dialog.
            snapshotFlow {
                viewModel.state.value.uiState.tryExtractMessage(null)
            }.distinctUntilChanged().collect { errorMessage ->
                job.cancel()
                job = launch {
                    // A non-null message shows the error dialog under the remembered id; null
                    // dismisses it, which is what happens after resetLoadState clears the error.
                    if (errorMessage != null) {
                        dialogManager.showDialog(
                            errorDialogId,
                            object : OptionDialog() {
                                override val painterId: Int?
                                    get() = R.drawable.ic_wifi_off

                                override val tint: androidx.compose.ui.graphics.ColorProducer?
                                    get() = AppColors.outline

                                override val title: String
                                    get() = getString(R.string.loading_error)

                                override val text: String
                                    get() = errorMessage

                                override val primaryButtonText: String
                                    get() = getString(R.string.close)

                                override val primaryButtonDelegate: RoundedButtonDelegate
                                    get() = object : RoundedButtonDelegate {
                                        override val clickable: Boolean
                                            get() = true

                                        override val enabled: Boolean
                                            get() = true

                                        override val loading: Boolean
                                            get() = false

                                        // Closing the dialog resets the load state, which makes
                                        // the watched message null again and so dismisses the
                                        // dialog through the collector above.
                                        override fun onClick() {
                                            viewModel.resetLoadState()
                                        }
                                    }

                                override val secondaryButtonText: String?
                                    get() = getString(R.string.try_again)

                                override val secondaryButtonDelegate: ButtonDelegate?
                                    get() = null

                                // Dismissing by other means resets the load state the same way as
                                // the close button.
                                override fun onDismiss() {
                                    viewModel.resetLoadState()
                                }
                            }
                        )
                    } else dialogManager.dismissDialog(errorDialogId)
                }
            }
        }
        // Removes any error dialog still open when the screen leaves composition or the id
        // changes.
        DisposableEffect(errorDialogId) {
            onDispose {
                dialogManager.dismissDialog(errorDialogId)
            }
        }
        val sendDialogId = rememberId()
        val sendDialogManager = LocalDialogManager.current
        LaunchedEffect(viewModel, sendDialogId, sendDialogManager) {
            // Every new value cancels the previous dialog update
            var job: Job = AppDefaults.canceledJob
            snapshotFlow {
                // The sending dialog depends on both conditions: loading on the SelectTariff step
                // yields false and shows nothing, while loading on ConfirmChangeTariff yields true
                // and shows it until either condition drops.
                viewModel.state.value.uiState.isLoading() &&
                        viewModel.state.value.step == ChangeTariffStep.ConfirmChangeTariff
            }.distinctUntilChanged().collect { isLoading ->
                job.cancel()
                job = launch {
                    if (isLoading) sendDialogManager.showDialog(
                        DialogData(sendDialogId, SendRequestDialog())
                    )
                    else sendDialogManager.dismissDialog(sendDialogId)
                }
            }
        }
        // Ensures the sending dialog is removed with the screen even if loading never finished.
        DisposableEffect(sendDialogId) {
            onDispose { sendDialogManager.dismissDialog(sendDialogId) }
        }
        Column(
            modifier = AppModifiers.maxSize
        ) {
            // The visible lambda reads state at animation time, so the top bar collapses only when
            // the step becomes Success and expands again on any other step.
            StatefulAnimatedVisibility(
                visible = { viewModel.state.value.step != ChangeTariffStep.Success },
                enter = expandVertically(initialHeight = { it }) + fadeIn(),
                exit = shrinkVertically(targetHeight = { it }) + fadeOut()
            ) {
                ChangeTariffTopBar(
                    AppModifiers.maxWidth,
                    viewModel.state.value.step,
                    viewModel::prevStep
                )
            }
            // Weight 1f gives the content all height left after the top bar and bottom button, so
            // their animated size changes resize the content.
            ChangeTariffContent(
                modifier = Modifier.weight(1f),
                state = viewModel.state.value,
                onChangeServiceSelect = viewModel::onChangeServiceSelect,
                onChangeSpeed = viewModel::onChangeSpeed,
                onSelectTariff = viewModel::onSelectTariff
            )
            // The bottom button is hidden only on the SelectTariff step and shown on every other
            // step, Success included.
            StatefulAnimatedVisibility(
                visible = { viewModel.state.value.step != ChangeTariffStep.SelectTariff },
                enter = expandVertically(initialHeight = { it }) + fadeIn(),
                exit = shrinkVertically(targetHeight = { it }) + fadeOut()
            ) {
                BottomButton(
                    modifier = AppModifiers.maxWidth,
                    viewModel = viewModel
                )
            }
        }
    }
}
