/*
 * A catch-all list delegate that accepts any item, gives every item the same id and draws nothing.
 */
package ru.telvotia.esys.android.core.list.delegate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

object DefaultDelegate : LazyListAdapterDelegate<Any>() {

    override fun isBoundToItem(item: Any) = true

    override fun getId(item: Any) = 0L

    @Composable
    override fun Content(item: Any, modifier: Modifier) {
        // Do nothing
    }
}
