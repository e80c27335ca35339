package ru.telvotia.esys.android.notification

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import model.Notification
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

/**
 * All three ids are passed unchanged to ItemContent for every row this delegate draws.
 */
internal class NotificationAdapterDelegate(
    private val bottomSheetId: Int,
    private val readNotificationIdResultId: Int,
    private val updateStateResultId: Int
) : LazyListAdapterDelegate<Notification>() {

    @Composable
    override fun Content(
        item: Notification,
        modifier: Modifier
    ) =
        ItemContent(
            item,
            bottomSheetId,
            readNotificationIdResultId,
            updateStateResultId,
            modifier
        )

    override fun getId(item: Notification) = item.id

    /**
     * Claims every Notification, regardless of its fields; any other item type is rejected.
     */
    override fun isBoundToItem(item: Any) = item is Notification

    companion object {
        private val shimmerModifier =
            AppModifiers.maxWidth.height(AppDimens.d96dp)

        internal const val ANIMATION_TIME_IN_MS = 400

        /**
         * The caller's modifier is applied first, then full width and 96dp height, then a shimmer
         * background clipped to 12dp corners.
         */
        @Composable
        fun Shimmer(modifier: Modifier = Modifier) =
            Spacer(
                modifier
                    .then(shimmerModifier)
                    .statefulBackground(
                        normalColor = AppColors.shimmer,
                        shape = AppShapes.rounded12dp
                    )
            )
    }
}
