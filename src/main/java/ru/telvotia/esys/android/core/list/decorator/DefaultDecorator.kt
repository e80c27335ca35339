/*
 * Decorator that returns the incoming modifier unchanged, so decorated items get no extra padding
 * or drawing.
 */
package ru.telvotia.esys.android.core.list.decorator

import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.core.list.LazyItemData
import ru.telvotia.esys.android.core.list.LazyItemDecorator

object DefaultDecorator : LazyItemDecorator {

    override fun Modifier.decorate(
        items: List<LazyItemData<*>>,
        index: Int
    ): Modifier = this
}
