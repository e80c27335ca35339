/*
 * Picks which view to show for a list's UI state and animates between them with AnimatedContent.
 * The delegate's state is reduced to a target value, and each change of that value runs
 * AppDefaults.animatedContentTransform. The content lambda then renders an empty-list message, the
 * caller's list, a shimmer placeholder, an error text or a blank box.
 */
package ru.telvotia.esys.android.core.list.loading

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.core.content.common.EmptyListContent
import ru.telvotia.esys.android.core.content.common.ErrorContent

@Composable
fun LoadingLazyListContainer(
    delegate: LoadingLazyListDelegate,
    modifier: Modifier,
    contentModifier: Modifier,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    @DrawableRes emptyListPainterId: Int,
    emptyListTitle: String?,
    emptyListText: String?,
    showEmptyList: Boolean = true,
    shimmer: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    // The animation target is what tryCastToSuccess().toUnit() returns, not the delegate's state
    // itself, so transitions follow changes in that derived value.
    val listState = delegate.lazyItemDataUiState.tryCastToSuccess().toUnit()
    AnimatedContent(
        targetState = listState,
        modifier = modifier,
        transitionSpec = remember {
            {
                // remember keeps a single transitionSpec lambda across recompositions.
                AppDefaults.animatedContentTransform
            }
        },
        label = "animated_content",
    ) { uiState ->
        when {
            // The empty check comes before the type checks, so an empty state shows the message
            // whatever its type; with showEmptyList false it falls through to the branches below.
            uiState.isEmpty && showEmptyList -> {
                // verticalScroll lets the message scroll when it is taller than the space it is
                // given.
                EmptyListContent(
                    modifier = contentModifier
                        .verticalScroll(rememberScrollState())
                        .padding(contentPadding),
                    icon = emptyListPainterId,
                    title = emptyListTitle,
                    subtitle = emptyListText
                )
            }

            uiState is UiListState.Success -> {
                content()
            }

            uiState is UiListState.Loading -> {
                // The shimmer placeholder uses the list's arrangement and alignment, with
                // AppModifiers.shimmer applied before the content padding.
                Column(
                    modifier = contentModifier
                        .then(AppModifiers.shimmer).padding(contentPadding),
                    verticalArrangement = verticalArrangement,
                    horizontalAlignment = horizontalAlignment,
                    content = shimmer
                )
            }

            uiState is UiListState.Error -> {
                ErrorContent(
                    text = uiState.message,
                    modifier = contentModifier
                        .verticalScroll(rememberScrollState())
                        .padding(contentPadding)
                )
            }

            else -> {
                // Any other state renders an empty Box, so the area keeps the size that
                // contentModifier gives it.
                Box(contentModifier)
            }
        }
    }
}
