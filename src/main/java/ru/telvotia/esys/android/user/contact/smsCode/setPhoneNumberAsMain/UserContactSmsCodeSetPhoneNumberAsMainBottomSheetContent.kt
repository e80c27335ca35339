/*
 * Shows the SMS code step for making a phone number the main one inside a bottom sheet, and shows
 * a success dialog when the view model reports completion. The view model gets its state from a
 * saveable state holder. Its events go through a filter that drops repeats, and the filter sets a
 * local flag. A second effect turns that flag into showing or dismissing a dialog through the
 * dialog manager. Closing the dialog by either route clears the flag and dismisses this bottom
 * sheet by its id.
 */
package ru.telvotia.esys.android.user.contact.smsCode.setPhoneNumberAsMain

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.phone.PhoneNumber
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager as localBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent
import ru.telvotia.esys.android.common.bottomSheet.content.LocalBottomSheetContentManager as localBottomSheetContentManager
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.db.LocalUiDbStorage as localUiDbStorage
import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.dialog.LocalDialogManager as localDialogManager
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.id.LocalIdGenerator as localIdGenerator
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.LocalViewModelStoreOwner as localViewModelStoreOwner
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.smsCode.SmsCodeContentState
import ru.telvotia.esys.android.user.contact.smsCode.UserContactSmsCodeContent

internal class UserContactSmsCodeSetPhoneNumberAsMainBottomSheetContent(
  override val id: Int,
  private val phoneNumber: PhoneNumber,
) : BaseBottomSheetContent() {
  @Composable
  override fun BaseBottomSheet.Content() {
    val viewModelStoreOwner = localViewModelStoreOwner.current
    val idGenerator = localIdGenerator.current
    val uiDbStorage = localUiDbStorage.current

    // The registered id and the UI database storage passed to the saver decide where the SMS code
    // state is kept when the sheet is saved, so the entered state can outlive recreation.
    val appStateId = rememberRegisteredId()
    val stateHolder = rememberSaveable(saver = UdfStateHolder.Saver(appStateId, uiDbStorage)) {
      UdfStateHolder(SmsCodeContentState())
    }

    // ViewModelProvider calls the factory only when the store has no view model of this class, so
    // if one already exists, phoneNumber and the state holder given here are not used.
    val viewModel = remember {
      ViewModelProvider(
        viewModelStoreOwner,
        object : ViewModelProvider.Factory {
          @Suppress("UNCHECKED_CAST")
          override fun <T : ViewModel> create(modelClass: Class<T>): T =
            UserContactSmsCodeSetPhoneNumberAsMainViewModel(
              phoneNumber,
              UdfViewModelData(stateHolder, idGenerator),
            ) as T
        },
      )[UserContactSmsCodeSetPhoneNumberAsMainViewModel::class]
    }

    // The sheet requires a content manager in composition, and the non-null assertion throws if
    // there is none.
    val sheetContentManager = localBottomSheetContentManager.current!!
    val sheetManager = localBottomSheetManager.current

    // This flag is the only input to the dialog effect below, and it is plain remembered state
    // rather than saved state.
    var isShowSuccessDialog by remember { mutableStateOf(false) }

    val events = viewModel.events
    // The last handled event id is saved, so an event that is delivered again after recreation
    // does not open the dialog a second time.
    val handledEventId = rememberSaveable(saver = Holder.autoSaver()) { Holder(0) }
    // Only events of type -1 reach the handler, and the collection restarts when the events source
    // or this sheet instance changes.
    LaunchedEffect(this@Content, events, -1) {
      events
        .filter { it.event.type == -1 }
        .collectLatest { eventData ->
          // repeat resistant
          if (eventData.id <= handledEventId.value) return@collectLatest

          isShowSuccessDialog = true
          handledEventId.value = eventData.id
        }
    }

    val dialogManager = localDialogManager.current
    val dialogId = rememberId()
    LaunchedEffect(isShowSuccessDialog, dialogId, dialogManager) {
      // Starting from an already cancelled job makes the first cancel call do nothing.
      var job: Job = AppDefaults.canceledJob
      snapshotFlow { isShowSuccessDialog }
        .distinctUntilChanged()
        .collect {
          // Each new flag value cancels the previous show or dismiss job, so only the latest value
          // acts on the dialog.
          job.cancel()
          job = launch {
            if (it) {
              val dialog = object : OptionDialog() {
                override val painterId: Int? = R.drawable.ic_call
                override val title: String = getString(R.string.phone_number_edit_success)
                override val text: String = ""
                override val primaryButtonText: String = getString(R.string.continue_alt)

                override val tint: ColorProducer?
                  get() = AppColors.green

                // Dismissing the dialog and pressing its primary button both clear the flag and
                // close the whole sheet, not only the dialog.
                override fun onDismiss() {
                  isShowSuccessDialog = false
                  sheetManager.dismissBottomSheet(this@Content.id)
                }

                override val primaryButtonDelegate: RoundedButtonDelegate
                  get() = object : RoundedButtonDelegate {
                    override val clickable: Boolean
                      get() = true
                    override val enabled: Boolean
                      get() = true
                    override val loading: Boolean
                      get() = false

                    override fun onClick() {
                      isShowSuccessDialog = false
                      sheetManager.dismissBottomSheet(this@Content.id)
                    }
                  }
                override val secondaryButtonDelegate: ButtonDelegate?
                  get() = null
                override val secondaryButtonText: String
                  get() = ""
              }

              dialogManager.showDialog(DialogData(dialogId, dialog))
            } else {
              dialogManager.dismissDialog(dialogId)
            }
          }
        }
    }

    // When the sheet leaves composition, the dialog is removed, so it cannot stay on screen
    // without its sheet.
    DisposableEffect(dialogId) {
      onDispose {
        dialogManager.dismissDialog(dialogId)
      }
    }

    Column {
      BottomSheetTitle(
        stringResource(id = R.string.phone_number_confirmation),
      )
      // The second argument is the back action, and it moves the content manager up one step.
      UserContactSmsCodeContent(
        viewModel,
        { sheetContentManager.navigateUp() },
      )
    }
  }
}
