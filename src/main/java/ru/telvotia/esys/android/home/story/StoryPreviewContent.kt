/*
 * Exposes the story shimmer placeholder as a reusable composable lambda.
 */
package ru.telvotia.esys.android.home.story

import androidx.compose.runtime.Composable

internal val storyPreviewShimmer: @Composable () -> Unit = {
    StoryAdapterDelegate.Shimmer()
}
