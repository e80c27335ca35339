/*
 * Skeleton of the notification list. It shows two sections, each made of a header shimmer followed
 * by three card shimmers, with a divider between the sections.
 */
package ru.telvotia.esys.android.notification

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.core.list.delegate.header.HeaderAdapterDelegate

internal object NotificationScreenSingletons {
    internal val lambda1: @Composable ColumnScope.() -> Unit = {
        HeaderAdapterDelegate.Shimmer()
        NotificationAdapterDelegate.Shimmer(modifier = AppModifiers.paddingTop4dp)
        repeat(2) {
            NotificationAdapterDelegate.Shimmer(modifier = AppModifiers.paddingTop12dp)
        }
        HorizontalDivider(modifier = AppModifiers.paddingTop12dp)
        HeaderAdapterDelegate.Shimmer(modifier = AppModifiers.paddingTop4dp)
        NotificationAdapterDelegate.Shimmer(modifier = AppModifiers.paddingTop4dp)
        repeat(2) {
            NotificationAdapterDelegate.Shimmer(modifier = AppModifiers.paddingTop12dp)
        }
    }
}
