/*
 * Builds a StatefulPagerDelegate that Compose keeps until any of the keys changes, and routes
 * items, ids and selection reports to the caller's lambdas. setCurrentItem stores only the item's
 * id in Compose state, and newItemId reads it back, so a page request stays observable until it is
 * replaced; null clears it.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ru.telvotia.esys.android.common.entity.wrapper.UiListState

@Composable
fun <T> rememberStatefulPagerDelegate(
    vararg keys: Any?,
    getPagerItems: () -> UiListState<T>,
    onSetCurrentItem: (T) -> Unit,
    getItemId: (T) -> Long
): StatefulPagerDelegate<T> {
    // Id of the page that should be shown next, null when nothing is pending
    val pageToSet: MutableState<Long?> = remember(*keys) { mutableStateOf<Long?>(null) }

    // The object captures the lambdas from the composition that created it, so new lambdas are
    // used only after a key changes.
    val delegate = remember(*keys) {
        object : StatefulPagerDelegate<T> {

            override fun getItemId(item: T): Long = getItemId.invoke(item)
            override val newItemId: Long?
                get() = pageToSet.value

            override val pagerItems: UiListState<T>
                get() = getPagerItems()

            override fun onSetCurrentItem(item: T) {
                onSetCurrentItem.invoke(item)
            }

            override fun setCurrentItem(item: T?) {
                pageToSet.value = item?.let(getItemId)
            }
        }

    }

    return delegate
}
