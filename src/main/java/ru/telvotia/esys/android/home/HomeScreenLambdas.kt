/*
 * Defines composable lambdas that the home screen plugs into its lists for loading, success and
 * error states. The row lambda draws ten story shimmers, and the column lambdas draw either a
 * card-sized or a 96dp rounded shimmer. BannerListState switches banner rendering on the
 * UiListState variant. As top-level vals, each lambda is a single shared instance.
 */
package ru.telvotia.esys.android.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import app.banner.Banner
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.shimmer.ShimmerUtils
import ru.telvotia.esys.android.core.content.common.ErrorContent
import ru.telvotia.esys.android.home.story.StoryAdapterDelegate

/**
 * A fixed count of ten placeholders, whatever the number of stories that later load.
 */
internal val LoadingLazyRowItems: @Composable RowScope.() -> Unit = {
    repeat(10) {
        StoryAdapterDelegate.Shimmer()
    }
}

/**
 * A Spacer carrying the card shimmer modifier takes the same 312dp height as a connection card.
 */
internal val LoadingLazyColumnItems: @Composable ColumnScope.() -> Unit = {
    Spacer(HomeConnectionAdapterDelegate.shimmerModifier)
}

/**
 * Loading and Success both use a full-width column with 16dp gaps, and Success draws banners in
 * list order. Any state not matched here renders nothing.
 */
internal val BannerListState: @Composable (UiListState<Banner>) -> Unit = { state ->
    when (state) {
        is UiListState.Loading -> {
            // Shimmer is applied after the content padding, so the effect covers only the padded
            // inner area.
            Column(
                modifier = AppModifiers.maxWidth
                    .padding(AppDimens.contentPaddingValues)
                    .then(AppModifiers.shimmer),
                verticalArrangement = AppDimens.spacedBy16dp,
            ) {
                BannerShimmerContent()
            }
        }

        is UiListState.Success -> {
            Column(
                modifier = AppModifiers.maxWidth.then(AppModifiers.paddingWithoutBottom16dp),
                verticalArrangement = AppDimens.spacedBy16dp,
            ) {
                for (banner in state.data) {
                    BannerContent(banner)
                }
            }
        }

        is UiListState.Error -> {
            ErrorContent(state.message)
        }

        else -> {}
    }
}

internal val LoadingLazyColumnShimmer: @Composable ColumnScope.() -> Unit = {
    ShimmerUtils.getRoundedShimmerContent(AppDimens.d96dp)
}
