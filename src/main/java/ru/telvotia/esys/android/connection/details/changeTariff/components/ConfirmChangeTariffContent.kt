/*
 * Renders the tariff-change confirmation step as a single scrolling column. It shows an
 * instruction text, then the newly selected tariff, then a row of two dividers around an arrow
 * icon, then the current tariff. It reads only selectedTariff and oldTariff from
 * ChangeTariffState. Apart from the scroll position it keeps no state of its own, so the caller
 * controls everything shown through the state it passes in.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffState

/**
 * Either tariff in state may be null. In that case its bold heading still appears but the
 * TariffCard below it is left out, so the screen can show a heading with nothing under it.
 */
@Composable
internal fun ConfirmChangeTariffContent(
    modifier: Modifier,
    state: ChangeTariffState
){
    // verticalScroll is chained after the caller's modifier, so any size or padding the caller
    // sets bounds the scrolling area rather than scrolling with the content.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        BasicText(
            text = getString(R.string.confirm_personal_data_and_select_time),
            modifier = AppModifiers.paddingAll16dp,
            style = AppTypography.regular16,
            color = AppColors.outline
        )
        Column(modifier = AppModifiers.containerModifier.then(AppModifiers.maxWidth)) {
            BasicText(text = getString(R.string.new_tariff), style = AppTypography.bold14, color = AppColors.outline)
            // The new-tariff card is drawn only when selectedTariff is non-null. Its rounded 12dp
            // surface is built by rememberSurfaceDelegate, which is remembered per call site.
            state.selectedTariff?.let { tariff ->
                TariffCard(
                    modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop12dp)
                        .surface(delegate = rememberSurfaceDelegate(
                            shape = AppShapes.rounded12dp
                        )),
                    item = tariff
                )
            }
        }
        // Both dividers get weight 1f, so they split the width left after the 36dp icon and its
        // 8dp padding on each side. This keeps the arrow centred whatever the screen width.
        Row(modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop8dp)
            .then(AppModifiers.paddingHorizontal16dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HorizontalDivider(modifier = Modifier.weight(1f), color = AppColors.primary)
            Icon(modifier = Modifier.padding(horizontal = AppDimens.d8dp)
                .size(AppDimens.d36dp), resId = R.drawable.change_arrow)
            HorizontalDivider(modifier = Modifier.weight(1f), color = AppColors.primary)
        }
        // Unlike the new-tariff column, this one puts an 8dp top padding ahead of
        // containerModifier to keep a gap below the arrow row.
        Column(modifier = AppModifiers.paddingTop8dp.then(AppModifiers.containerModifier).then(AppModifiers.maxWidth)) {
            BasicText(
                text = getString(R.string.curent_tariff),
                style = AppTypography.bold14,
                color = AppColors.outline
            )
            // Same handling as the new tariff: the card is drawn only when oldTariff is non-null.
            state.oldTariff?.let { tariff ->
                TariffCard(
                    modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop12dp)
                        .surface(delegate = rememberSurfaceDelegate(
                            shape = AppShapes.rounded12dp
                        )),
                    item = tariff
                )
            }
        }
    }
}
