/*
 * Page offsets relative to the current scroll position: with currentPage 2 and fraction 0.3, page
 * 2 gives 0.3 and page 3 gives -0.7. The start variant keeps only the positive part and the end
 * variant only the negative part.
 */
@file:JvmName("PagerUtilsKt")

package ru.telvotia.esys.android.home.story

import androidx.compose.foundation.pager.PagerState

internal fun PagerState.offsetForPage(page: Int) =
    ((currentPage - page) + currentPageOffsetFraction)

internal fun PagerState.startOffsetForPage(page: Int) =
    offsetForPage(page).coerceAtLeast(0f)

internal fun PagerState.endOffsetForPage(page: Int) =
    offsetForPage(page).coerceAtMost(0f)
