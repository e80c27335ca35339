/*
 * Renders each notification setting in a lazy list as a labelled switch and supplies a matching
 * shimmer placeholder. The switch delegate's getters read the current item on every access, so the
 * switch follows the latest value and loading flag without being rebuilt. Toggling does not change
 * state here; it passes a new NotificationSetting to onClick, and the switch shows the new value
 * only once the list supplies an updated item.
 */
package ru.telvotia.esys.android.setting

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.drawscope.DrawScope

import app.model.NotificationType

import model.NotificationSetting

import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.material.CanvasContent
import ru.telvotia.esys.android.common.shimmer.ShimmerData
import ru.telvotia.esys.android.common.shimmer.drawSingleShimmer
import ru.telvotia.esys.android.common.shimmer.textShimmerSize
import ru.telvotia.esys.android.common.shimmer.viewShimmerSize
import ru.telvotia.esys.android.common.utils.toDp
import ru.telvotia.esys.android.core.content.toggable.appSwitch.uiState.AppSwitchUiStateDelegate
import ru.telvotia.esys.android.core.content.toggable.appSwitch.uiState.AppSwitchUiStateText
import ru.telvotia.esys.android.core.list.delegate.StatefulLazyListAdapterDelegate

class NotificationSettingAdapterDelegate(
    private val getLoadingSetting: () -> NotificationType?,
    internal val onClick: (NotificationSetting) -> Unit
) : StatefulLazyListAdapterDelegate<NotificationSetting>() {

    /**
     * Ids come from the enum ordinal, so each notification type maps to one stable row id, and two
     * settings of the same type would share an id.
     */
    override fun getId(item: NotificationSetting): Long = item.notificationType.ordinal.toLong()

    @Composable
    override fun StatefulContent(itemState: State<NotificationSetting>, modifier: Modifier) {
        // This is computed once for this slot with no key, so the label stays tied to the type
        // seen on first composition.
        val name = remember { NotificationUtils.getNotificationTypeName(itemState.value.notificationType) }.orEmpty()

        val delegate = remember(itemState) {
            object : AppSwitchUiStateDelegate {
                override var checked: Boolean
                    get() = itemState.value.isActive
                    set(value) {
                        // Sends the requested value for the same type rather than writing
                        // isActive, leaving the state update to the caller.
                        onClick.invoke(NotificationSetting(itemState.value.notificationType, value))
                    }

                override val loading: Boolean
                    get() = isNotificationLoading(itemState)
            }
        }
        AppSwitchUiStateText(
            text = name,
            delegate = delegate,
            modifier = modifier
        )
    }

    private fun isNotificationLoading(itemState: State<NotificationSetting>): Boolean {
        // Only the single type returned by getLoadingSetting shows loading, and a null result
        // matches no row.
        return getLoadingSetting.invoke() == itemState.value.notificationType
    }

    override fun isBoundToItem(item: Any): Boolean = item is NotificationSetting

    companion object {

        private fun DrawScope.drawShimmerContent() {
            val width = textShimmerSize(AppDimens.d16sp)
            val width2 = viewShimmerSize(AppDimens.d32dp)

            // Takes the larger of the text-based and view-based sizes so the placeholder matches
            // the taller of the label and the switch.
            val finalWidth = if (width < width2) width2 else width
            drawSingleShimmer(
                textData = ShimmerData(
                    size = finalWidth,
                    width = size.width
                )
            )
        }

        /**
         * The row height below is the larger of 16sp converted to dp and 32dp, the same maximum
         * that drawShimmerContent uses for the bar size.
         */
        fun createShimmerContent(): CanvasContent {
            return CanvasContent(
                currentModifier = AppModifiers.maxWidth
                    .padding(vertical = AppDimens.d12dp)
                    .composed { height(maxOf(AppDimens.d16sp.toDp(), AppDimens.d32dp)) },
                content = { drawShimmerContent() }
            )
        }
    }
}
