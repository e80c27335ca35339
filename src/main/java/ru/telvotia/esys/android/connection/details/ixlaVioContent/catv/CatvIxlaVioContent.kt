/*
 * Renders the cable TV section of a connection's details from a CatvIxlaVioContentDelegate. It
 * draws nothing when the delegate is hidden. When catv is present, it shows a header, an optional
 * cost total and one card per TV card. Cloned cards show which card they were cloned from and
 * cannot be clicked. Other cards open TVPacksAvailableScreen with the connection id, card id and
 * connected packs. The delegate's additional service items are listed last, even when catv is
 * null.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickableSurface
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.common.text.IconWithText
import ru.telvotia.esys.android.connection.details.ixlaVioContent.CostOfServicesContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.ServiceItemListContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.rememberServiceItemListContentDelegate
import ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks.TVPacksAvailableScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController
import service.TvCard

@Composable
fun CatvIxlaVioContent(
    catvDelegate: CatvIxlaVioContentDelegate,
) {
    // Returning before any UI is emitted leaves a hidden section with no layout at all, not even
    // the padded Column.
    if (!catvDelegate.visible) return

    // The nav controller is read here during composition because the onClick lambda below runs
    // outside composition, where CompositionLocal values cannot be read.
    val navController = LocalNavController.current

    Column(
        modifier = AppModifiers.contentPadding,
    ) {
        // A null catv skips the header, the cost and the card list, but the additional services
        // block after this let still renders.
        catvDelegate.catv?.let { catv ->
            IconWithText(
                R.drawable.ic_tv,
                stringResource(R.string.catv),
            )

            // The cost total is shown only when isTariff is false.
            if (!catvDelegate.isTariff) {
                CostOfServicesContent(
                    remember(catvDelegate) {
                        {
                            // The lambda is remembered per delegate instance, so serviceItems is
                            // read and summed each time CostOfServicesContent calls it, not once
                            // here. For example, items costing 100 and 250 give 350.
                            catvDelegate.serviceItems.sumOf { it.cost }
                        }
                    }
                )
            }

            (catv.tvCards as List<TvCard>).forEach { tvCard ->
                Column(
                    modifier = AppModifiers.paddingTop12dp.scalingClickableSurface(
                        backgroundColor = AppColors.surface3,
                        delegate = rememberClickableDelegate(
                            isClickable = { !tvCard.isCloned },
                            onClick = {
                                navController.navigate { screenId ->
                                    TVPacksAvailableScreen(
                                        screenId,
                                        catvDelegate.connectionId,
                                        tvCard.id,
                                        tvCard.connectedTvPacks
                                    )
                                }
                            },
                        ),
                    ).then(AppModifiers.paddingAll12dp),
                ) {
                    // Weight 1f gives the card id all leftover width, which pushes the status
                    // label to the end of the row.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        BasicText(
                            modifier = Modifier.weight(1f),
                            text = tvCard.id.toString(),
                            style = AppTypography.bold16,
                            color = AppColors.onSurface,
                        )

                        // A cloned card shows a caption above the id of its source card. A card
                        // that is not cloned is labelled as the main card instead.
                        if (tvCard.isCloned) {
                            Column {
                                BasicText(
                                    text = stringResource(R.string.cloned_tv_card_column),
                                    style = AppTypography.medium11,
                                    color = AppColors.outline,
                                )

                                BasicText(
                                    text = tvCard.clonedId.toString(),
                                    style = AppTypography.medium14,
                                    color = AppColors.green,
                                )
                            }
                        } else {
                            BasicText(
                                text = stringResource(R.string.main_tv_card),
                                style = AppTypography.medium14,
                                color = AppColors.green,
                            )
                        }
                    }

                    // The divider separates the id row from the details part of the card below it.
                    HorizontalDivider(modifier = AppModifiers.paddingVertical8dp)

                    if (tvCard.isCloned) {
                        // Each span style is made from a whole text style, so it sets font size
                        // and weight as well as colour. It therefore overrides the BasicText's
                        // bold16 style for the segments it wraps.
                        val outlineStyle = AppTypography.regular12.copy(color = AppColors.outline())
                        val greenStyle = AppTypography.regular12.copy(color = AppColors.green())

                        BasicText(
                            text = buildAnnotatedString {
                                // The description is three segments: a leading text, the source
                                // card id, and a trailing text. The two texts use the green style
                                // and the id uses the outline style.
                                withStyle(style = greenStyle.toSpanStyle()) {
                                    append(stringResource(R.string.cloned_tv_card_desc_first))
                                }

                                withStyle(style = outlineStyle.toSpanStyle()) {
                                    append(tvCard.clonedId.toString())
                                }

                                withStyle(style = greenStyle.toSpanStyle()) {
                                    append(stringResource(R.string.cloned_tv_card_desc_second))
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            style = AppTypography.bold16,
                            color = AppColors.onSurface,
                        )
                    } else {
                        // Cards that are not cloned show their active pack count and an "open"
                        // hint with a chevron, since these are the cards that can be clicked.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The pack count is passed twice: once to choose the plural form and
                            // once as the format argument. For example, a size of 3 selects the
                            // form for 3 and prints 3.
                            BasicText(
                                text = pluralStringResource(
                                    R.plurals.tv_packs_active,
                                    tvCard.connectedTvPacks.size,
                                    tvCard.connectedTvPacks.size
                                ),
                                modifier = Modifier.weight(1f),
                                style = AppTypography.bold16,
                                color = AppColors.onSurface,
                            )

                            // paddingStart6dp keeps a gap between the weighted count text and this
                            // label, and the same gap is repeated before the chevron.
                            BasicText(
                                text = stringResource(R.string.open),
                                modifier = AppModifiers.paddingStart6dp,
                                style = AppTypography.regular14,
                                color = AppColors.primary,
                            )

                            Icon(
                                R.drawable.ic_chevron_right,
                                AppColors.primary,
                                AppModifiers.paddingStart6dp,
                            )
                        }
                    }
                }
            }
        }

        // An empty list skips the block entirely, so no empty service section is drawn.
        if (catvDelegate.additionalServiceItems.isNotEmpty()) {
            ServiceItemListContent(
                rememberServiceItemListContentDelegate(
                    catvDelegate.additionalServiceItems
                ),
            )
        }
    }
}
