package ru.telvotia.esys.android.connection.details

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope as x_2
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState as k1_2
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.FloatState as u0_2

import kotlin.math.roundToInt

import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.crossScroll.CrossScrollContainer
import ru.telvotia.esys.android.common.crossScroll.rememberCrossScrollConnection
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.utils.toPx
import ru.telvotia.esys.android.core.content.common.SpinnerTopAppBarDelegate

/**
 * Pull refresh container content that hosts the cross-scroll container of the connection details.
 * @property [scrollState] the scroll state passed to the cross-scroll connection.
 * @property [topHeight] the top height state.
 * @property [slideContentAlpha] the alpha slide content state.
 * @property [viewModel] contains the view model.
 * @property [topAppBarTitle] the title for the top app bar.
 * @property [delegate] the spinner top app bar delegate.
 */
internal class ConnectionDetailsPullRefreshContent(
  private val scrollState: ScrollState,
  private val topHeight: k1_2,
  private val slideContentAlpha: u0_2,
  private val viewModel: ConnectionDetailsViewModel,
  private val topAppBarTitle: String,
  private val delegate: SpinnerTopAppBarDelegate,
) {
  /**
   * Hosts the connection details pages in a cross-scroll container that is tied to the outer
   * scroll state passed into this class.
   */
  @Composable
  operator fun invoke(
    columnScope: x_2,
  ) {
    // The page count is read from pages through the lambda, so the pager follows that list's size
    // rather than a fixed count.
    val pagerState = rememberPagerState { pages.size }
    // The same two scroll state instances go to the delegate and to the top content, so the
    // delegate drives exactly the scroll the pages render.
    val firstScrollState = rememberScrollState()
    val secondScrollState = rememberScrollState()
    // Rounded to whole pixels so they work as int offsets and as stable remember keys. A density
    // change alters them and rebuilds the delegate.
    val d192Px = AppDimens.d192dp.toPx().roundToInt()
    val d28Px = AppDimens.d28dp.toPx().roundToInt()
    // Remembered without keys, so these holders survive recomposition. The delegate therefore
    // keeps the same scrolling flag and offset across rebuilds.
    val scrolling = remember { mutableStateOf(false) }
    val scrollOffset = remember { mutableIntStateOf(0) }

    // The delegate is recreated whenever any of the pager, scroll, size or state keys change.
    val crossScrollDelegate = remember(
      pagerState,
      firstScrollState,
      secondScrollState,
      d192Px,
      d28Px,
      scrolling,
      scrollOffset,
    ) {
      // Argument order must match the delegate constructor: flag, offset, the two pixel sizes, the
      // pager, then both scroll states.
      ConnectionDetailsCrossScrollDelegate(
        scrolling,
        scrollOffset,
        d192Px,
        d28Px,
        pagerState,
        firstScrollState,
        secondScrollState,
      )
    }
    // Content padding is zero, so the connection adds no inset of its own around the pages.
    CrossScrollContainer(
      crossScrollConnection = rememberCrossScrollConnection(
        arrayOf(crossScrollDelegate),
        scrollState = scrollState,
        contentPaddingValues = AppDimens.zeroPaddingValues,
      ),
      modifier = AppModifiers.maxSize.statefulBackground(AppColors.surface2),
    ) {
      // Receives the same delegate instance, so the content reads the same scrolling state the
      // connection updates.
      ScreenContentLambda(
        topHeight = topHeight,
        slideContentAlpha = slideContentAlpha,
        crossScrollDelegate = crossScrollDelegate,
        viewModel = viewModel,
        topAppBarTitle = topAppBarTitle,
        delegate = delegate,
        pagerState = pagerState,
        tariffScrollState = firstScrollState,
        macroServicesScrollState = secondScrollState,
      )(this)
    }
  }
}
