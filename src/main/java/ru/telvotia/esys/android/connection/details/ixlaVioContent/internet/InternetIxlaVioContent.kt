/*
 * Renders the internet part of a connection details screen from an InternetIxlaVioContentDelegate.
 * Nothing is drawn unless the delegate is visible. The section shows a header, a row with day and
 * night speeds, and an animated "networks" title that appears only while networkCards is
 * non-empty. It ends with one item per id in currentNetworkCardIds. Speed values are handed down
 * as lambdas, so each value is read inside StatefulText rather than when the row is built.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.internet

import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.entity.wrapper.memory.MemoryData
import ru.telvotia.esys.android.common.entity.wrapper.memory.MemoryMeasureType
import ru.telvotia.esys.android.common.image.IconWithBackground
import ru.telvotia.esys.android.common.text.IconWithText
import ru.telvotia.esys.android.common.text.StatefulText

@Composable
fun InternetIxlaVioContent(
    delegate: InternetIxlaVioContentDelegate,
) {
    // When visible is false the function emits nothing, so neither the speeds nor the card list
    // are read.
    if (delegate.visible) {
        Column(
            modifier = AppModifiers.contentPadding,
        ) {
            IconWithText(
                icon = R.drawable.ic_captive_portal,
                text = stringResource(R.string.internet),
            )

            BasicText(
                text = stringResource(R.string.connection_speed),
                style = AppTypography.bold16Center,
                modifier = AppModifiers.maxWidth
                    .then(AppModifiers.paddingTop12dp),
                color = AppColors.onSurface
            )

            // The spacing is centred, so the two columns stay grouped in the middle with 28dp
            // between them, not pushed to the edges.
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppDimens.d28dp, Alignment.CenterHorizontally),
                modifier = AppModifiers.maxWidth
                    .then(AppModifiers.paddingTop12dp)
            ) {
                // The speed goes in as a lambda rather than a value, so delegate.speedDay is only
                // read when StatefulText calls it.
                SpeedColumn(
                    R.drawable.ic_clear_day,
                    stringResource(R.string.by_day)
                ) {
                    delegate.speedDay
                }

                SpeedColumn(
                    R.drawable.ic_clear_night,
                    stringResource(R.string.by_night)
                ) {
                    delegate.speedNight
                }
            }

            // Shown only while there is at least one network card
            StatefulAnimatedVisibility(
                visible = {
                    delegate.networkCards.isNotEmpty()
                },
                enter = expandVertically(),
                exit = shrinkVertically(),
                content = {
                    BasicText(
                        text = stringResource(ru.telvotia.esys.android.gms.R.string.networks),
                        style = AppTypography.bold16Center,
                        color = AppColors.onSurface
                    )
                }
            )

            // The list walks currentNetworkCardIds, while the title above checks networkCards, so
            // the two are driven by different collections.
            InternetIxlaVioList(
                delegate = delegate,
            )
        }
    }
}

@Composable
private fun ColumnScope.InternetIxlaVioList(
    delegate: InternetIxlaVioContentDelegate,
) {
    // One item per current card id (the map keeps removed cards). The delegate and the id are passed, not
    // the card value.
    for (cardId in delegate.currentNetworkCardIds) {
        NetworkCardItemContent(
            delegate,
            cardId
        )
    }
}

/**
 * It is inline with a crossinline getSpeed because getSpeed is called inside the text lambda given
 * to StatefulText, and a non-local return from there is not allowed.
 */
@Composable
inline fun SpeedColumn(
    iconId: Int,
    title: String,
    modifier: Modifier = Modifier,
    crossinline getSpeed: () -> MemoryData,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        IconWithBackground(
            resId = iconId,
        )

        BasicText(
            text = title,
            style = AppTypography.regular14Center,
            modifier = AppModifiers.paddingTop4dp,
            color = AppColors.outline
        )

        // The text is a lambda, so getSpeed runs when StatefulText evaluates it and not when this
        // column is composed. The value is formatted with the BIT measure type.
        StatefulText(
            text = {
                getSpeed().getMaxMeasureSpeedString(MemoryMeasureType.BIT)
            },
            style = AppTypography.medium16Center,
            color = AppColors.onSurface,
        )
    }
}
