/*
 * Renders one tappable row per phone-number extension. Each row shows the entry's full name, plus
 * a check icon when its extension matches the one passed to the constructor. Tapping a row sends
 * its extension to the supplied callback, with a scaling click effect. Items are accepted by type
 * and keyed by their extension's ordinal. The companion builds a shimmer placeholder row with the
 * same vertical padding and a height matching 16sp text.
 */
package ru.telvotia.esys.android.core.list.delegate

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.phone.PhoneNumberExtension
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.material.CanvasContent
import ru.telvotia.esys.android.common.shimmer.ShimmerData
import ru.telvotia.esys.android.common.shimmer.drawSingleShimmer
import ru.telvotia.esys.android.common.shimmer.textShimmerSize
import ru.telvotia.esys.android.common.utils.toDp
import ru.telvotia.esys.android.core.entity.phoneNumber.PhoneNumberExtensionData
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate

class PhoneNumberExtensionAdapterDelegate(
    private val currentExtension: PhoneNumberExtension,
    private val onClickExtension: (PhoneNumberExtension) -> Unit,
) : LazyListAdapterDelegate<PhoneNumberExtensionData>() {

    @Composable
    override fun Content(item: PhoneNumberExtensionData, modifier: Modifier) {
        val scaledModifier = modifier
            .padding(vertical = AppDimens.d12dp)
            .scalingClickable(remember(item.extension, onClickExtension) {
                object : ClickableDelegate {
                    override fun onClick() = onClickExtension(item.extension)

                    override val clickable = true
                }
            })
        Row(modifier = scaledModifier, verticalAlignment = Alignment.CenterVertically) {
            BasicText(
                item.fullName,
                Modifier.weight(1f),
                AppTypography.medium16,
                color = AppColors.onSurface
            )
            // Extensions are compared by ordinal. For example, if currentExtension has ordinal 2,
            // only the row whose item extension has ordinal 2 shows the check.
            if (item.extension.ordinal == currentExtension.ordinal) {
                Icon(
                    R.drawable.ic_check_small,
                    AppColors.primary,
                    AppModifiers.size24dp
                )
            }
        }
    }

    override fun isBoundToItem(item: Any): Boolean = item is PhoneNumberExtensionData

    /**
     * Ids come from the extension's ordinal, so two items with the same extension would get the
     * same id.
     */
    override fun getId(item: PhoneNumberExtensionData): Long = item.extension.ordinal.toLong()

    companion object {

        fun createShimmerContent() =
            CanvasContent(AppModifiers.maxWidth
            .padding(vertical = AppDimens.d12dp)
            .composed {
                // The height is set inside composed, so converting the sp size with toDp runs
                // within composition.
                height(AppDimens.d16sp.toDp())
            }, {
            // The shimmer bar is sized for 16sp text and receives half the drawn height as its
            // second argument.
            drawSingleShimmer(ShimmerData(
                textShimmerSize(AppDimens.d16sp),
                size.height * 0.5f
            ))
            }
            )
    }
}
