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

data class ChangeMacBottomSheet(
  override val id: Int,
  private val connectionId: Long,
  private val login: String,
  private val ip: String,
  private val city: City,
  private val oldMac: String,
) : BaseBottomSheet() {

  override val logTag: String
    get() = "CHANGE_MAC_BOTTOM_SHEET"

  @Composable
  override fun ColumnScope.Content() {
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    val idGenerator = LocalIdGenerator.current
    val uiDbStorage = LocalUiDbStorage.current
    // This id must stay stable across recompositions for the saver to find its entry.
    val viewModelDataId = rememberRegisteredId()
    // The saver keys the restored holder by viewModelDataId in uiDbStorage, so state outlives
    // recreation and the NotRequested start applies only when nothing was saved.
    val stateHolder = rememberSaveable(
      saver = UdfStateHolder.Saver(viewModelDataId, uiDbStorage),
    ) {
      UdfStateHolder(UiState.NotRequested<Unit>())
    }
    val viewModel =
      remember {
        // Builds the view model for this sheet's connection on first composition
        val factory = object : ViewModelProvider.Factory {
          override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast holds because this factory is only ever asked for
            // ChangeMacViewModel::class.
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
        // ViewModelProvider hands back the ChangeMacViewModel already held by this store owner, so
        // the factory runs only when none exists yet.
        ViewModelProvider(viewModelStoreOwner, factory)[ChangeMacViewModel::class]
      }

    BottomSheetTop()
    BottomSheetTitle(
      title = stringResource(R.string.mac_address),
    )
    BottomSheetContent(
      id = id,
      viewModel = viewModel,
      oldMac = oldMac,
    )
  }
}
