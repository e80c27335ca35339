/*
 * Shows a horizontal pager of items. What it shows depends on a list state read from a delegate:
 * an error message, a shimmering placeholder pager, or the real pager. StatefulPager picks the
 * branch. SuccessContent owns the pager state and runs three effects that link it to the delegate:
 * one reports the visible page back, and two scroll to the item whose id matches the delegate's
 * newItemId. Both pagers share one layout, where each page is 32dp narrower than the available
 * width so a neighbouring page shows at the edge.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.container.StatefulAnimatedContent
import ru.telvotia.esys.android.common.entity.wrapper.UiListState
import ru.telvotia.esys.android.common.ignoreHorizontalParentPadding
import ru.telvotia.esys.android.core.content.common.DotsIndicator
import ru.telvotia.esys.android.core.content.common.ErrorContent

@Composable
fun LoadingContent(
  initialPageOffsetFraction: Float,
  shimmer: @Composable () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Two fixed pages are enough for the placeholder, so a second shimmer card peeks in beside the
  // first.
  val state = rememberPagerState(
    initialPageOffsetFraction = initialPageOffsetFraction,
    pageCount = { 2 },
  )

  BoxWithConstraints(
    modifier.padding(bottom = AppDimens.d16dp),
    contentAlignment = Alignment.TopStart,
  ) {
    // The pager cancels the parent's horizontal padding and adds it back as content padding, so
    // pages scroll edge to edge but rest aligned with surrounding content.
    HorizontalPager(
      modifier = AppModifiers.maxWidth.ignoreHorizontalParentPadding(AppDimens.horizontalContentPadding),
      state = state,
      contentPadding = PaddingValues(horizontal = AppDimens.horizontalContentPadding),
      pageSize = PageSize.Fixed(maxWidth - AppDimens.d32dp),
      pageSpacing = AppDimens.d12dp,
    ) {
      shimmer()
    }
  }
}

@Composable
fun <T> StatefulPager(
  delegate: StatefulPagerDelegate<T>,
  initialPageOffsetFraction: Float,
  content: @Composable (T) -> Unit,
  shimmer: @Composable () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Any state other than Error or Success falls through to the shimmer, including loading.
  StatefulAnimatedContent(
    getValue = { delegate.pagerItems },
    modifier = modifier,
  ) { result ->
    when (result) {
      is UiListState.Error -> ErrorContent(
        text = result.message,
      )
      is UiListState.Success -> SuccessContent(
        items = result.data,
        delegate = delegate,
        initialPageOffsetFraction = initialPageOffsetFraction,
        content = content,
      )
      else -> LoadingContent(
        initialPageOffsetFraction = initialPageOffsetFraction,
        shimmer = shimmer,
      )
    }
  }
}

@Composable
fun <T> SuccessContent(
  items: List<T>,
  delegate: StatefulPagerDelegate<T>,
  initialPageOffsetFraction: Float,
  content: @Composable (T) -> Unit,
  modifier: Modifier = Modifier,
) {
  // pageCount reads items on each call, so the count follows the list passed in on recomposition.
  val state = rememberPagerState(
    initialPageOffsetFraction = initialPageOffsetFraction,
    pageCount = { items.size },
  )
  // Scrolls to the newly added item whenever its id changes
  LaunchedEffect(*emptyArray<Any?>()) {
    val job = Ref.ObjectRef<Job>().apply { element = AppDefaults.canceledJob }

    snapshotFlow(NewItemIdProvider(delegate))
      .distinctUntilChanged()
      .collect(PagerScrollFlowCollector(state, delegate, this, job, initialPageOffsetFraction))
  }
  // Reports the selected page to the delegate
  LaunchedEffect(state, delegate) {
    var job: Job = AppDefaults.canceledJob

    snapshotFlow { state.currentPage }
      .distinctUntilChanged()
      .collect { page ->
        job.cancel()
        job = launch {
          delegate.onSetCurrentItem(items[page])
        }
      }
  }
  // Scrolls to the new item once the list of items changes
  LaunchedEffect(delegate, state, items) {
    var job: Job = AppDefaults.canceledJob

    snapshotFlow { items }
      .distinctUntilChanged()
      .collect { newItems ->
        job.cancel()
        if (newItems != null) {
          job = launch {
            // indexOfFirst returns -1 when no item's id matches newItemId. In that case there is
            // no scroll, but the current item is still cleared below.
            val index = newItems.indexOfFirst { delegate.getItemId(it) == delegate.newItemId }
            if (index != -1) {
              state.animateScrollToPage(
                page = index,
                pageOffsetFraction = initialPageOffsetFraction,
              )
            }
            // Runs after the scroll finishes or is skipped.
            delegate.setCurrentItem(null)
          }
        }
      }
  }

  BoxWithConstraints(
    modifier.padding(bottom = AppDimens.d16dp),
    contentAlignment = Alignment.TopStart,
  ) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
      HorizontalPager(
        modifier = AppModifiers.maxWidth.ignoreHorizontalParentPadding(AppDimens.horizontalContentPadding),
        state = state,
        contentPadding = PaddingValues(horizontal = AppDimens.horizontalContentPadding),
        pageSize = if (state.pageCount > 1) PageSize.Fixed(this@BoxWithConstraints.maxWidth - AppDimens.d32dp) else PageSize.Fill,
        pageSpacing = AppDimens.d12dp,
      ) { page ->
        content(items[page])
      }

      // Dots appear only with two or more items. getNumber is a lambda, so the indicator reads
      // currentPage as the user swipes.
      if (items.size > 1) {
        DotsIndicator(
          modifier = AppModifiers.paddingAll8dp,
          amount = items.size,
          getNumber = { state.currentPage },
        )
      }
    }
  }
}
