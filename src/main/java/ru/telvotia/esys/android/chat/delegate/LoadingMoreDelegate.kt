/*
 * Draws the paging row of the chat list from the item's UiState. On error it shows a message plus
 * a clickable retry line. While loading or reloading it shows a progress indicator, and otherwise
 * nothing. What retry does lives in the ClickableDelegate handed in by the caller.
 */
package ru.telvotia.esys.android.chat.delegate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.telvotia.esys.android.chat.chatMessageItem.LoadingMoreItem
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.material.ProgressIndicator
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate
import ru.telvotia.esys.android.core.list.UniqueKey
import ru.telvotia.esys.android.core.list.UniqueKeyString

/**
 * The delegate receives the click from the retry text only.
 */
class LoadingMoreDelegate(
    private val delegate: ClickableDelegate
) : LazyListAdapterDelegate<LoadingMoreItem>() {

    /**
     * The key pairs this delegate's type with the item id.
     */
    override fun getUniqueKey(item: LoadingMoreItem): UniqueKey {
        return UniqueKeyString(type, item.id)
    }

    /**
     * Like the response rows, every item here reports id 0.
     */
    override fun getId(item: LoadingMoreItem): Long {
        return 0L
    }

    override fun isBoundToItem(item: Any): Boolean {
        return item is LoadingMoreItem
    }

    @Composable
    override fun Content(item: LoadingMoreItem, modifier: Modifier) {
        // The column takes the full width and centres its children, with 4dp between the error
        // text and the retry line.
        Column(
            modifier = AppModifiers.maxWidth,
            verticalArrangement = AppDimens.spacedBy4dp,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Success, and any state not listed here, falls to else and leaves the column empty.
            when (val state = item.state) {
                is UiState.Error -> {
                    BasicText(
                        text = stringResource(R.string.loading_error),
                        color = AppColors.onSurface,
                        style = AppTypography.regular14
                    )
                    // Only this line is clickable: scalingClickable routes taps to the injected
                    // delegate.
                    BasicText(
                        text = stringResource(R.string.repeat),
                        modifier = Modifier.scalingClickable(delegate),
                        style = AppTypography.regular14,
                        color = AppColors.onSurface
                    )
                }

                is UiState.Loading,
                is UiState.Reloading -> {
                    // Loading and Reloading look the same here.
                    ProgressIndicator()
                }

                else -> Unit
            }
        }
    }

}
