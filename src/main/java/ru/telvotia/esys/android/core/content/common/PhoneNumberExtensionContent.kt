/*
 * Shows a full-width lazy column of phone number extensions, passing the current extension and the
 * tap callback to PhoneNumberExtensionAdapterDelegate. The adapter wraps that single delegate and
 * is rebuilt when either argument changes. StatefulLazyColumn is fed by a list delegate that takes
 * its items from PhoneNumberExtensionUtils.phoneNumberExtensionData and passes them through the
 * adapter. An initial item list is also compared through the adapter and kept in the UI storage
 * under an id registered against the parent id, so it is only built when the storage has nothing
 * for that id.
 */
package ru.telvotia.esys.android.core.content.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.phone.PhoneNumberExtension
import ru.telvotia.esys.android.common.LocalParentId
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.core.list.LazyListAdapter
import ru.telvotia.esys.android.core.list.decorator.DividerDecorator
import ru.telvotia.esys.android.core.list.delegate.PhoneNumberExtensionAdapterDelegate
import ru.telvotia.esys.android.core.list.stateful.StatefulLazyColumn
import ru.telvotia.esys.android.core.list.stateful.rememberStatefulLazyListDelegate
import ru.telvotia.esys.android.core.utils.PhoneNumberExtensionUtils

@Composable
fun ColumnScope.PhoneNumberExtensionContent(
    currentExtension: PhoneNumberExtension,
    onClickExtension: (PhoneNumberExtension) -> Unit,
) {
    val decorator = remember {
        DividerDecorator(AppDimens.d0dp)
    }

    // Rebuilt when currentExtension or onClickExtension changes; both are captured when the delegate
    // is built.
    val adapter = remember(
        currentExtension,
        onClickExtension,
    ) {
        LazyListAdapter(
            PhoneNumberExtensionAdapterDelegate(
                currentExtension = currentExtension,
                onClickExtension = onClickExtension,
            )
        )
    }

    val storage = LocalUiDbStorage.current

    val id = rememberRegisteredId(
        LocalParentId.current.toInt()
    )

    // Reuses the list state cached for this id, computing and caching it on first use.
    val lazyItemsDataState: MutableState<List<Any>> = remember {
        // The remember has no keys, so this runs once per composition, and the first comparison
        // uses whichever adapter exists at that moment; later adapter rebuilds do not touch the
        // cached state.
        storage.getCachedValue(id) ?: mutableStateOf<List<Any>>(
            adapter.compareLists(PhoneNumberExtensionUtils.phoneNumberExtensionData, emptyList())
        ).also {
            storage.setCachedValue(id, it)
        }
    }

    // The lambda reads the shared extension data each time it is called rather than capturing a
    // snapshot, and compare = true asks the delegate to run its own comparison through the
    // adapter.
    val lazyListDelegate = rememberStatefulLazyListDelegate(
        null,
        compare = true,
        adapter = adapter,
    ) {
        PhoneNumberExtensionUtils.phoneNumberExtensionData
    }

    StatefulLazyColumn(
        delegate = lazyListDelegate,
        modifier = AppModifiers.maxWidth,
        itemDecorator = decorator,
    )
}
