/*
 * Lays out editor blocks that are already converted in a vertical lazy list.
 */
package ru.telvotia.esys.android.editor.js

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.editor.js.blocks.EJComposeBlock

@Composable
internal fun EJContainer(
    modifier: Modifier,
    components: List<EJComposeBlock>,
    scrollState: LazyListState,
    contentPaddingValues: PaddingValues
) {
    // The caller owns scrollState and the padding. The padding surrounds the whole list, while
    // AppDimens.d8dp goes only between neighbouring items.
    LazyColumn(
        modifier = modifier,
        state = scrollState,
        contentPadding = contentPaddingValues,
        verticalArrangement = Arrangement.spacedBy(AppDimens.d8dp)
    ) {
        // Items are identified only by position, and each index renders its block's Content(). An
        // empty list renders nothing.
        items(components.size) { index ->
            components[index].Content()
        }
    }
}
