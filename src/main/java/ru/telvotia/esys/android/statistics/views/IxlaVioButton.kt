/*
 * Renders one selectable summary button for a service, or for all services when ixlaVio is null,
 * with an optional icon, a name and a money sum. Selection is recomputed from getCurrentIxlaVioIds
 * on each composition and drives the background, the icon tint and the text colours together. A
 * click passes ixlaVio, possibly null, back through onClick, and a changed selection shows only
 * once the button recomposes.
 */
package ru.telvotia.esys.android.statistics.views

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource

import macro.IxlaVioInfo

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.surfaceReduced
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.StatefulIcon
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.utils.IxlaVioUtils
import ru.telvotia.esys.android.core.utils.asMoney

@SuppressLint("UnnecessaryComposedModifier")
@Composable
fun IxlaVioButton(
    ixlaVio: IxlaVioInfo?,
    sum: Float,
    getCurrentIxlaVioIds: () -> List<Long>,
    onClick: (IxlaVioInfo?) -> Unit,
    modifier: Modifier = Modifier,
) {

    // A null ixlaVio is the all-services button, selected only while no ids are chosen; other
    // buttons are selected when their id is in the list.
    val selected = (ixlaVio == null && getCurrentIxlaVioIds().isEmpty()) ||
            getCurrentIxlaVioIds().contains(ixlaVio?.id)


    // Service data is looked up only for a real service, and null here selects the all-services
    // fallbacks below.
    val ixlaVioData = ixlaVio?.let { IxlaVioUtils.getIxlaVioData(ixlaVio) }

    Row(
        modifier =
            modifier
                .scalingClickable(remember(ixlaVio, onClick) {
                    object : ClickableDelegate {
                        override val clickable: Boolean get() = true
                        override fun onClick() = onClick.invoke(ixlaVio)
                    }
                })
                .composed {
                    if (selected)
                        statefulBackground(
                            ixlaVioData?.color ?: AppColors.primary,
                            AppShapes.rounded12dp
                        )
                    else
                        surfaceReduced(backgroundColor = AppColors.surface)
                }
                .then(AppModifiers.paddingButtonContent),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The all-services button has no icon.
        ixlaVioData?.let {
            StatefulIcon(
                { it.painterId },
                tint =
                    if (selected && it.canTint) AppColors.onPrimary
                    else it.color,
                modifier = AppModifiers.size24dp.padding(end = AppDimens.d6dp),
            )
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Selected text is onPrimary. Otherwise it takes the service colour, or onSurface for
            // all services, and the sum below follows the same rule.
            BasicText(
                text = ixlaVioData?.let { stringResource(it.nameId) }
                    ?: getString(R.string.all_services),
                style = AppTypography.regular14,
                color =
                    if(selected)
                        AppColors.onPrimary
                    else
                        ixlaVioData?.color ?: AppColors.onSurface
            )

            BasicText(
                text = sum.asMoney(),
                style = AppTypography.regular16,
                color = if(selected)
                    AppColors.onPrimary
                else
                    ixlaVioData?.color ?: AppColors.onSurface
            )
        }
    }
}
