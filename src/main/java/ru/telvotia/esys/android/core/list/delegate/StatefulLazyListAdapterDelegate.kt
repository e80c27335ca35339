/*
 * Turns the item-based Content call into a State-based one. Each item is wrapped with
 * rememberUpdatedState and handed to the subclass's StatefulContent, so subclasses read the latest
 * item through a State object that stays the same across recompositions.
 */
package ru.telvotia.esys.android.core.list.delegate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

abstract class StatefulLazyListAdapterDelegate<T : Any> : LazyListAdapterDelegate<T>() {

    @Composable
    override fun Content(item: T, modifier: Modifier) {
        val state = rememberUpdatedState(item)
        StatefulContent(state, modifier)
    }

    @Composable
    abstract fun StatefulContent(state: State<T>, modifier: Modifier)
}
