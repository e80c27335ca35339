/*
 * Shows the user's contracts in a loading lazy column fed by two Compose states: the list UI state
 * and the mapped item list. On first composition each state is taken from UiDbStorage under a
 * registered key, or is created and stored there. A launched ReferentialLoader then keeps both
 * states updated from the screen state. LazyListDelegateImpl hands them to LoadingLazyColumn. Item
 * callbacks send preview requests and saves to the view model, and a save first needs the
 * write-storage permission.
 */
package ru.telvotia.esys.android.user.contract

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.LocalParentId
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.crossScroll.CrossScrollDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollScope
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.db.UiDbStorage
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.loading.LoadingLazyColumn
import ru.telvotia.esys.android.user.contract.UserContractState as UserContractUiState

internal class ContractListLambda(
    private val viewModel: UserContractViewModel,
    private val crossScrollDelegate: CrossScrollDelegate,
    private val lazyListState: LazyListState,
    private val context: Context,
    private val fileWriteLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val stateDelegate: State<UserContractUiState>
) {

    @Composable
    operator fun invoke(crossScroll: CrossScrollScope) {
        // The adapter is remembered, so its item delegate and callbacks are built once while this
        // stays in composition; the save callback passes the clicked item on to onSaveCallback.
        val adapter = remember {
            LazyListAdapter(
                UserContractItemDelegate(
                    { viewModel.loadFileForPreview(it) },
                    { onSaveCallback(context, viewModel, fileWriteLauncher, it) }
                )
            )
        }

        /** Registered in [UiDbStorage] local values */
        val localDbId = LocalParentId.current
        val localDb = LocalUiDbStorage.current
        val localKey = rememberRegisteredId(localDbId)
        val lazyItemDataUiStateState =
            remember {
                // A cached state is reused as it is. Otherwise the first value is the success part
                // of the current contracts state mapped through EmptyLazyListMapper, and the new
                // state is stored so later lookups under this key return it.
                localDb.getCachedValue<MutableState<UiListState<LazyItemData<*>>>>(localKey)
                    ?: mutableStateOf(
                        stateDelegate.value.userContractsState.tryCastToSuccess()
                            .mapList(EmptyLazyListMapper)
                    ).also { localDb.setCachedValue(localKey, it) }
            }
        val localDbId1 = LocalParentId.current
        val localDb1 = LocalUiDbStorage.current
        val localKey1 = rememberRegisteredId(localDbId1)
        val lazyItemDataState =
            remember {
                // The item list is cached the same way under its own registered key and starts
                // empty until the loader fills it.
                localDb1.getCachedValue<MutableState<List<LazyItemData<*>>>>(localKey1)
                    ?: mutableStateOf<List<LazyItemData<*>>>(emptyList())
                        .also { localDb1.setCachedValue(localKey1, it) }
            }

        // With no keys, the loader starts once when this enters composition and is cancelled when
        // it leaves; recompositions do not restart it.
        LaunchedEffect(*arrayOf<Any?>()) {
            ReferentialLoader(lazyItemDataUiStateState, lazyItemDataState, adapter, stateDelegate)
                .load(this)
        }

        val lazyListDelegate = remember(viewModel, lazyItemDataUiStateState, lazyItemDataState) {
            LazyListDelegateImpl(lazyItemDataUiStateState, lazyItemDataState)
        }
        val emptyListMessage = stringResource(R.string.contract_list_is_empty)
        val emptyListSubMessage = stringResource(R.string.you_do_not_have_any_contract)
        LoadingLazyColumn(
            delegate = lazyListDelegate,
            modifier = with(crossScroll) {
                AppModifiers.containerModifierWithoutPadding.crossScroll(crossScrollDelegate)
            },
            state = lazyListState,
            contentPadding = AppDimens.contentPaddingValues,
            verticalArrangement = AppDimens.spacedBy8dp,
            title = emptyListMessage,
            subtitle = emptyListSubMessage,
            shimmer = userContractScreenLambda
        )
    }

    private fun onSaveCallback(
        context: Context,
        viewModel: UserContractViewModel,
        fileWriteLauncher: ManagedActivityResultLauncher<String, Boolean>,
        it: UserContractItem
    ) {
        // Without the permission, only the permission request is launched and the item is not
        // saved in this call.
        if (haveWriteFilePermission(context))
            viewModel.saveFile(it)
        else
            fileWriteLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
    }
}
