/*
 * Builds the scrolling body of the home screen as one composable object holding all the state it
 * needs. invoke is called with a CrossScrollScope and lays out, top to bottom: a spacer sized from
 * the measured top area, the stories row, the connections block, the banners, the services block
 * and a bottom spacer. The view model's state is read through lambdas passed to child containers,
 * not read directly in invoke. The connections block and the services block are each tied to their
 * own CrossScrollDelegate, and each nested list gets its own LazyListState from the caller.
 */
package ru.telvotia.esys.android.home

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.container.StatefulAnimatedContent
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.crossScroll.CrossScrollDelegate
import ru.telvotia.esys.android.common.crossScroll.CrossScrollScope
import ru.telvotia.esys.android.core.content.common.LoadingLazyRow
import ru.telvotia.esys.android.core.list.LazyListAdapter

/**
 * Holds the view model, the list adapter, three list states and two cross-scroll delegates
 * supplied by the caller, so each nested list keeps its own scroll position across recompositions.
 */
internal class HomeScreenContent11Lambda1(
    private val viewModel: HomeViewModel,
    private val adapter: LazyListAdapter,
    private val storiesListState: LazyListState,
    private val crossScrollDelegate: CrossScrollDelegate,
    private val crossServicesScrollDelegate: CrossScrollDelegate,
    private val measureState: HomeScreen.MeasureState,
    private val userConnectionListState: LazyListState,
    private val servicesListState: LazyListState,
) {
  @OptIn(ExperimentalFoundationApi::class)
  @Composable
  operator fun invoke(crossScrollContainer: CrossScrollScope) {
    // Reserves the height of the top area, less the vertical content padding
    Spacer(modifier = Modifier.layout { measurable, constraints ->
      val placeable = measurable.measure(
        constraints.copy(minHeight = measureState.topHeight.intValue - AppDimens.verticalContentPadding.roundToPx())
      )
      // The spacer reports its measured size unchanged, so it takes at least topHeight minus the
      // padding. For example, topHeight 300 px and a padding that rounds to 32 px give a minimum
      // height of 268 px.
      layout(placeable.width, placeable.height) {
        placeable.place(0, 0)
      }
    })
    // Stories state is handed over as a lambda, so viewModel.state is read only when
    // LoadingLazyRow calls it, not while invoke runs.
    LoadingLazyRow(
      { viewModel.state.value.storiesState },
      adapter,
      Modifier.padding(bottom = AppDimens.horizontalContentPadding),
      storiesListState,
      contentPadding = AppDimens.contentPaddingValuesWithoutBottom,
      horizontalArrangement = AppDimens.spacedBy16dp,
      emptyListPainterId = null,
    ) {
      LoadingLazyRowItems()
    }
    // crossScroll is only reachable inside CrossScrollScope, hence the with block; this column is
    // driven by crossScrollDelegate.
    Column(modifier = with(crossScrollContainer) { AppModifiers.containerModifierWithoutPadding.crossScroll(crossScrollDelegate) }) {
      BasicText(
        text = stringResource(R.string.connections),
        modifier = Modifier.padding(
          start = AppDimens.horizontalContentPadding,
          top = AppDimens.verticalContentPadding,
          end = AppDimens.horizontalContentPadding,
        ),
        style = AppTypography.medium14,
        color = AppColors.outline,
      )
      // Providing null turns off the overscroll effect for the connections list only.
      CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        HomeScreenContent11ConnectionsLambda(viewModel, userConnectionListState)()
      }
    }
    // Banners switch with an animation whenever bannersState changes.
    StatefulAnimatedContent({ viewModel.state.value.bannersState }) {
      BannerListState(it)
    }
    // The services block shows only while servicesItems is not empty, fades in and out, and
    // scrolls through its own delegate, separate from the connections one.
    ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility(
      { !viewModel.state.value.servicesItems.isEmpty },
      fadeIn(),
      fadeOut(),
      with(crossScrollContainer) { Modifier.crossScroll(crossServicesScrollDelegate) },
    ) {
      HomeScreenContent11ServicesLambda(viewModel, servicesListState)()
    }
    // The content ends with a spacer sized by AppModifiers.bottomNavBarHeight.
    Spacer(modifier = AppModifiers.bottomNavBarHeight)
  }
}
