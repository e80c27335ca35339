/*
 * Shows a bottom sheet for changing one connection's MAC address and drives the change through
 * ChangeMacViewModel. The sheet builds the view model once, with a UDF state holder that is saved
 * and restored through the UI database storage. It then lays out a header, the IP, a MAC input
 * field prefilled with the old address and a save button. Pressing save validates the field and
 * calls onChangeMac. Two effects watch the view model's state: one keeps a progress or success
 * dialog open and the other shows an error dialog. The success path and the error path both end in
 * onResetChangeMacState.
 */
package ru.telvotia.esys.android.connection.details.changeMac

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model.City
import ru.telvotia.esys.android.common.LocalViewModelStoreOwner
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorProducer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.animation.lottie.Frame
import ru.telvotia.esys.android.common.animation.lottie.LottieAnimation
import ru.telvotia.esys.android.common.animation.lottie.LottieFrameAnimatableDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppThemeData
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.dialog.BaseDialog
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.utils.getString

/**
 * The sheet is a data class whose id identifies it to the bottom sheet manager. connectionId,
 * login, ip and city go to the view model, while oldMac only seeds the input field.
 */
data class ChangeMacBottomSheet(
  override val id: Int,
  private val connectionId: Long,
  private val login: String,
  private val ip: String,
  private val city: City,
  private val oldMac: String,
) : BaseBottomSheet() {

  /**
   * Fixed tag that BaseBottomSheet can use for logging.
   */
  override val logTag: String
    get() = "CHANGE_MAC_BOTTOM_SHEET"

  @Composable
  override fun ColumnScope.Content() {
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    val idGenerator = LocalIdGenerator.current
    val uiDbStorage = LocalUiDbStorage.current
    // The registered id is passed to the saver together with uiDbStorage, so the state holder's
    // contents are saved and restored under this id.
    val viewModelDataId = rememberRegisteredId()
    val stateHolder = rememberSaveable(
      saver = UdfStateHolder.Saver(viewModelDataId, uiDbStorage),
    ) {
      // Runs only when nothing was restored, so a fresh sheet starts in the NotRequested state.
      UdfStateHolder<UiState<Unit>>(UiState.NotRequested<Unit>())
    }
    // remember without keys keeps one lookup per composition. ViewModelProvider calls the factory
    // only when the owner's store has no ChangeMacViewModel yet. Otherwise it returns the stored
    // instance, and the arguments given here are not used.
    val viewModel =
      remember {
        // Builds the view model for this sheet's connection on first composition
        val factory = object : ViewModelProvider.Factory {
          override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The provider's API is generic in T, and the line below asks only for
            // ChangeMacViewModel, so the instance is cast to T without a check.
            @Suppress("UNCHECKED_CAST")
            return ChangeMacViewModel(
              connectionId,
              login,
              ip,
              city,
              UdfViewModelData(stateHolder, idGenerator),
            ) as T
          }
        }
        // The instance is looked up by its class in the store of LocalViewModelStoreOwner, so its
        // lifetime follows that owner rather than this composable.
        ViewModelProvider(viewModelStoreOwner, factory)[ChangeMacViewModel::class]
      }

    BottomSheetTop()
    BottomSheetTitle(
      text = stringResource(R.string.mac_address),
    )
    BottomSheetContent(
      bottomSheetId = id,
      viewModel = viewModel,
      mac = oldMac,
    )
  }
}

/**
 * Everything inside with(viewModel) resolves state, ip, onChangeMac and onResetChangeMacState on
 * the view model.
 */
@Composable
private fun ColumnScope.BottomSheetContent(bottomSheetId: Int, viewModel: ChangeMacViewModel, mac: String) =
    with(viewModel) {
        val bottomSheetManager = LocalBottomSheetManager.current
        // Reading state here makes the composable recompose on every state change. It also
        // restarts the loading effect below, because the value is one of that effect's keys.
        val invokeValue = state.value
        val loadingDialogId = rememberId()
        val dialogManager = LocalDialogManager.current

        // Loading dialog, kept open while the change is running and after it has succeeded
        LaunchedEffect(invokeValue, loadingDialogId, dialogManager) {
            // Emits only when the boolean flips. For example, going from loading to success keeps
            // it true, so this flow stays silent. That transition reaches the dialog only because
            // invokeValue restarts the whole effect and its first collection re-shows the dialog
            // with the new state.
            val collecting =
                snapshotFlow { state.value.isLoading() || state.value.isSuccess() }.distinctUntilChanged()
            val scope = this
            // Starts with an already cancelled job, so the first cancel() call does nothing.
            var loadingFlowJob: Job = AppDefaults.canceledJob
            collecting.collect {
                // Cancels the previous show or dismiss so that only the action for the latest
                // value goes on running.
                loadingFlowJob.cancel()
                loadingFlowJob = scope.launch {
                    if (it) {
                        // The dialog is built from this captured value, not from the live state. A
                        // later state therefore needs a new showDialog call under the same
                        // loadingDialogId.
                        val success = state.value
                        val animation = AppThemeData.macAnimation

                        dialogManager.showDialog(
                            DialogData(
                                loadingDialogId,
                                object : BaseDialog {
                                    @Composable
                                    override fun Content() {
                                        Column(
                                            AppModifiers.dialogContainer,
                                            horizontalAlignment = Alignment.CenterHorizontally,
                                        ) {
                                            LottieAnimation(
                                                animation,
                                                AppModifiers.maxWidth.height(AppDimens.d128dp),
                                                remember(success) {
                                                    // Recreated whenever the captured state changes. It
                                                    // selects the "success" entry when the state is a
                                                    // success and the "loading" entry otherwise.
                                                    object : LottieFrameAnimatableDelegate {
                                                        override val frames: Map<String, Frame>
                                                            get() = mapOf(
                                                                "loading" to Frame(0, 120, true),
                                                                "success" to Frame(120, null, false),
                                                            )
                                                        override val selectedFrame: String
                                                            get() = if (success.isSuccess()) "success" else "loading"
                                                    }
                                                }
                                            )
                                            // The continue button appears, with fade and expand,
                                            // only once the captured state is a success.
                                            StatefulAnimatedVisibility(
                                                { success.isSuccess() },
                                                fadeIn() + expandVertically(),
                                                fadeOut() + shrinkVertically(),
                                                AppModifiers.paddingTop16dp,
                                            ) {
                                                RoundedButton(
                                                    R.string.continue_alt.getString(),
                                                    remember {
                                                        object : RoundedButtonDelegate {
                                                            override val loading: Boolean = false
                                                            override val enabled: Boolean = true
                                                            override val clickable: Boolean = true

                                                            /**
                                                             * Closes the whole sheet first and then resets the
                                                             * change state in the view model.
                                                             */
                                                            override fun onClick() {
                                                                bottomSheetManager.dismissBottomSheet(
                                                                    bottomSheetId
                                                                )
                                                                onResetChangeMacState()
                                                            }
                                                        }
                                                    },
                                                    AppModifiers.maxWidth,
                                                )
                                            }
                                        }
                                    }

                                    // Dismissing the dialog while the change is still loading does
                                    // nothing here. After success it behaves like the continue
                                    // button.
                                    override fun onDismiss() {
                                        if (success.isSuccess()) {
                                            bottomSheetManager.dismissBottomSheet(bottomSheetId)
                                            onResetChangeMacState()
                                        }
                                    }
                                }
                            )
                        )
                    } else {
                        dialogManager.dismissDialog(loadingDialogId)
                    }
                }
            }
        }
        // The dialog manager outlives this composable, so both dialogs are closed explicitly when
        // the content leaves composition.
        DisposableEffect(loadingDialogId) {
            onDispose { dialogManager.dismissDialog(loadingDialogId) }
        }

        // The error effect has no state key. It reacts only through the snapshotFlow, which emits
        // the extracted message, or null when there is none.
        val errorDialogId = rememberId()
        LaunchedEffect(errorDialogId, dialogManager) {
            val collecting = snapshotFlow {
                state.value?.tryExtractMessage(null)
            }.distinctUntilChanged()
            val scope = this
            var flowJob: Job = AppDefaults.canceledJob
            collecting.collect {
                flowJob.cancel()
                // Each new non-null message replaces the error dialog with one that shows that
                // text, and null closes it.
                flowJob = scope.launch {
                    if (it != null) {
                        dialogManager.showDialog(
                            errorDialogId,
                            object : OptionDialog() {
                                override val painterId: Int? = R.drawable.ic_wifi_off
                                override val title: String =
                                    R.string.loading_error.getString()
                                // The dialog body is the message captured from this emission.
                                override val text: String = it
                                override val primaryButtonText: String =
                                    R.string.close.getString()
                                override val primaryButtonDelegate: RoundedButtonDelegate =
                                    object : RoundedButtonDelegate {
                                        override val loading: Boolean = false
                                        override val enabled: Boolean = true
                                        override val clickable: Boolean = true

                                        // Closing resets the change state and does not dismiss the
                                        // sheet, so the user can edit the MAC and save again.
                                        override fun onClick() {
                                            onResetChangeMacState()
                                        }
                                    }
                                override val secondaryButtonText: String =
                                    R.string.try_again.getString()
                                override val secondaryButtonDelegate: ButtonDelegate? =
                                    null
                                override val tint: ColorProducer
                                    get() = AppColors.outline

                                // Dismissing the error dialog in any other way resets the state in
                                // the same way as the close button.
                                override fun onDismiss() {
                                    onResetChangeMacState()
                                }
                            })
                    } else {
                        dialogManager.dismissDialog(errorDialogId)
                    }
                }
            }
        }
        DisposableEffect(errorDialogId) {
            onDispose { dialogManager.dismissDialog(errorDialogId) }
        }

        // Heading and IP line sit under the sheet title. The IP comes from the view model through
        // the surrounding with block.
        BasicText(
            stringResource(R.string.editing_mac_address),
            AppModifiers.maxWidth.then(AppModifiers.paddingTop32dp),
            AppTypography.bold20Center,
            color = AppColors.onSurface,
        )
        BasicText(
            stringResource(R.string.value_ip, ip),
            AppModifiers.maxWidth.then(AppModifiers.paddingTop8dp),
            AppTypography.regular16Center,
            color = AppColors.outline,
        )

        // Holds the edited text and its error flag, starting from the MAC the sheet was opened
        // with.
        val macInputFieldDelegate = rememberMacInputFieldDelegate(oldMac = mac)

        MacInputField(
            macInputFieldDelegate,
            AppDimens.d16dp
        )

        // This is a lambda rather than a value, so each getter read below sees the field's current
        // error flag without rebuilding the delegate.
        val isEnabled = { !macInputFieldDelegate.error }
        RoundedButton(
            stringResource(R.string.save),
            remember(macInputFieldDelegate, viewModel) {
                object : RoundedButtonDelegate {
                    override val clickable: Boolean
                        get() = isEnabled()
                    override val enabled: Boolean
                        get() = isEnabled()
                    override val loading: Boolean
                        get() = false

                    override fun onClick() {
                        // Runs validation again on click, so an invalid MAC never reaches
                        // onChangeMac even if the button was enabled when the press began.
                        if (macInputFieldDelegate.checkValidation()) {
                            onChangeMac(macInputFieldDelegate.getMac())
                        }
                    }
                }
            },
            AppModifiers.paddingTop16dp
        )
    }
