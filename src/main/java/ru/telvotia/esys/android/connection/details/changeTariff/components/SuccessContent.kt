/*
 * Shows the result screen after a tariff change succeeds. It picks one of two variants from
 * successChangeTariff?.tariffChangeRequestCreated: a request-created image, title and description
 * when that flag is true, and the change-completed ones otherwise. Below these it shows the
 * selected tariff card when one exists. The whole column scrolls, with a fixed 16dp padding around
 * it.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffState

/**
 * The == true checks treat a null successChangeTariff, or a null flag, as false. For example, with
 * successChangeTariff null the screen shows tariff_change_success, success_change_tariff and
 * success_change_tariff_desc.
 */
@Composable
internal fun SuccessContent(modifier: Modifier, state: ChangeTariffState){
    // The padding comes before verticalScroll, so the 16dp margin stays fixed around the viewport
    // instead of scrolling with the content.
    Column(modifier = modifier.then(AppModifiers.maxWidth).then(AppModifiers.paddingAll16dp)
        .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally){
        // The same flag check is repeated for the image, the title and the description. All three
        // must use the same condition, or the screen would mix the request and change variants.
        Image(
            painter = painterResource(
                if (state.successChangeTariff?.tariffChangeRequestCreated == true)
                    R.drawable.tariff_request_success
                else R.drawable.tariff_change_success
            ),
            contentDescription = null,
            modifier = Modifier.size(267.dp)
                .then(AppModifiers.paddingTop16dp)
        )
        BasicText(
            text = getString(
                if (state.successChangeTariff?.tariffChangeRequestCreated == true)
                    R.string.success_request_tariff
                else R.string.success_change_tariff
            ),
            modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop20dp),
            style = AppTypography.bold20Center,
            color = AppColors.onSurface
        )
        // Only the text resource differs between the two branches. The modifier, style and colour
        // are the same in both.
        if (state.successChangeTariff?.tariffChangeRequestCreated == true)
            BasicText(
                text = getString(R.string.success_request_tariff_desc),
                modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop8dp),
                style = AppTypography.regular16Center,
                color = AppColors.outline
            )
        else BasicText(
            text = getString(R.string.success_change_tariff_desc),
            modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop8dp),
            style = AppTypography.regular16Center,
            color = AppColors.outline
        )
        // The card is drawn only when selectedTariff is non-null. The Box carries the 20dp top
        // gap, so the card's own modifier only sets its width and its rounded background.
        state.selectedTariff?.let { tariff ->
            Box(modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop20dp)) {
                TariffCard(
                    modifier = AppModifiers.maxWidth.statefulBackground(
                        color = AppColors.background,
                        shape = AppShapes.rounded12dp
                    ),
                    item = tariff
                )
            }
        }
    }
}
