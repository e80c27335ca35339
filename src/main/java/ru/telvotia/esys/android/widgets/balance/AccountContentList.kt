/*
 * Shows the accounts in a loading lazy column inside the widget's setup screen. One effect watches
 * the view model for load errors and shows them as a dialog under a remembered id, and a
 * disposable effect tied to that id handles cleanup. Two retained states, the UI state and the
 * list items, are filled by AccountLoadingEffect and read by AccountLoadingDelegate, which drives
 * the column; a shimmer fills the list while it loads.
 */
package ru.telvotia.esys.android.widgets.balance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ru.telvotia.esys.android.account.AccountViewModel
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.db.rememberRetained as rememberStateSaveable
import ru.telvotia.esys.android.common.dialog.LocalDialogManager
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.material.CanvasContent
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.loading.LoadingLazyColumn

/**
 * The account list of the widget's configuration: the items follow the view model's accounts, and a
 * loading error shows as a dialog until it is closed.
 */
@Composable
fun contentList(
    outputs: AccountViewModel,
    adapter: LazyListAdapter,
    shimmerContent: CanvasContent,
) {
    // One id per composition, so the error dialog shown and the one later dismissed are the same.
    val errorId = rememberId()
    val dialogManager = LocalDialogManager.current
    // Restarts whenever the view model, dialog manager or id changes.
    LaunchedEffect(outputs, dialogManager, errorId) {
        observeAccountsDialog(dialogManager, errorId, true, outputs)
    }
    // The disposable effect is keyed on errorId, so its cleanup runs when the id changes or the
    // list leaves the composition.
    DisposableEffect(errorId, effect = AccountDialogDismissEffect(dialogManager, errorId))

    // Starts from the accounts already loaded, if any, mapped with AccountListEmptyMapper, so a
    // retained screen does not begin empty.
    val lazyItemDataUiStateState = rememberStateSaveable {
        mutableStateOf(outputs.state.value.accountsState.tryCastToSuccess().mapList(AccountListEmptyMapper))
    }
    // The item list starts empty; AccountLoadingEffect fills it.
    val lazyItemDataState = rememberStateSaveable {
        mutableStateOf(emptyList<LazyItemData<*>>())
    }
    // Keyed on Unit, so the loading effect starts once per entry into the composition and runs in
    // this effect's coroutine scope.
    LaunchedEffect(Unit) {
        AccountLoadingEffect(lazyItemDataUiStateState, lazyItemDataState, adapter, outputs)(this)
    }

    val shimmer = remember(shimmerContent) { AccountContentShimmerItems(shimmerContent) }
    // One delegate for the same pair of states; it is rebuilt only when a key changes.
    val delegate = remember(outputs, lazyItemDataUiStateState, lazyItemDataState) {
        AccountLoadingDelegate(lazyItemDataUiStateState, lazyItemDataState)
    }
    LoadingLazyColumn(
        delegate = delegate,
        modifier = AppModifiers.containerModifierWithoutPadding,
        contentPadding = AppDimens.contentPaddingValues,
        verticalArrangement = AppDimens.spacedBy16dp,
        shimmer = { shimmer(this) },
    )
}
