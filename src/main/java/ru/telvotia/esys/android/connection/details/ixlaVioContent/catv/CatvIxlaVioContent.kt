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

@Composable
fun CatvIxlaVioContent(
    catvDelegate: CatvIxlaVioContentDelegate,
) {
    // A hidden delegate renders nothing at all, including the additional service items.
    if (!catvDelegate.visible) return

    val navController = LocalNavController.current

    Column(
        modifier = AppModifiers.ContentPadding,
    ) {
        // When catv is null the header, cost and cards are skipped, but the additional service
        // items below still render, since that block sits outside this let.
        catvDelegate.catv?.let { catv ->
            IconWithText(
                R.drawable.ic_tv,
                stringResource(R.string.catv),
            )

            // The cost block is shown only when the service is not a tariff.
            if (!catvDelegate.isTariff) {
                CostOfServicesContent(
                    remember(catvDelegate) {
                        {
                            catvDelegate.serviceItems.sumOf { it.cost }
                        }
                    }
                )
            }

            catv.tvCards.forEach { tvCard ->
                Column(
                    modifier = AppModifiers.PaddingTop12dp.scalingClickableSurface(
                        color = AppColors.Surface3,
                        clickableDelegate = rememberClickableDelegate(
                            isClickable = { !tvCard.isCloned },
                            onClick = {
                                navController.navigate { screenId ->
                                    TVPacksAvailableScreen(
                                        screenId,
                                        catvDelegate.connectionId,
                                        tvCard.number,
                                        tvCard.activeTvPacks
                                    )
                                }
                            },
                        ),
                    ).then(AppModifiers.PaddingAll12dp),
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        BasicText(
                            modifier = Modifier.weight(1f),
                            text = tvCard.number.toString(),
                            style = AppTypography.Bold16,
                            color = AppColors.OnSurface,
                        )

                        // A cloned card shows the number of its main card in the header; a main
                        // card shows only its label.
                        if (tvCard.isCloned) {
                            Column {
                                BasicText(
                                    text = stringResource(R.string.cloned_tv_card_column),
                                    style = AppTypography.Medium11,
                                    color = AppColors.Outline,
                                )

                                BasicText(
                                    text = tvCard.mainCardNumber.toString(),
                                    style = AppTypography.Medium14,
                                    color = AppColors.Green,
                                )
                            }
                        } else {
                            BasicText(
                                text = stringResource(R.string.main_tv_card),
                                style = AppTypography.Medium14,
                                color = AppColors.Green,
                            )
                        }
                    }

                    HorizontalDivider(AppModifiers.PaddingVertical8dp)

                    // A cloned card gets a description naming its main card in place of the pack
                    // count and open link.
                    if (tvCard.isCloned) {
                        val outlineStyle = AppTypography.Regular12.copy(color = AppColors.Outline())
                        val greenStyle = AppTypography.Regular12.copy(color = AppColors.Green())

                        // Span colors override the base OnSurface color: the two description parts
                        // are green and the main card number between them is outlined, e.g. first
                        // part, then the number, then second part.
                        BasicText(
                            text = buildAnnotatedString {
                                withStyle(style = greenStyle.toSpanStyle()) {
                                    append(stringResource(R.string.cloned_tv_card_desc_first))
                                }

                                withStyle(style = outlineStyle.toSpanStyle()) {
                                    append(tvCard.mainCardNumber.toString())
                                }

                                withStyle(style = greenStyle.toSpanStyle()) {
                                    append(stringResource(R.string.cloned_tv_card_desc_second))
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            style = AppTypography.Bold16,
                            color = AppColors.OnSurface,
                        )
                    } else {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The pack count is passed twice: once to choose the plural form and
                            // once as the format argument, so 1, 3 and 5 packs can pick different
                            // wordings.
                            BasicText(
                                text = pluralStringResource(
                                    R.plurals.tv_packs_active,
                                    tvCard.activeTvPacks.size,
                                    tvCard.activeTvPacks.size
                                ),
                                modifier = Modifier.weight(1f),
                                style = AppTypography.Bold16,
                                color = AppColors.OnSurface,
                            )

                            BasicText(
                                text = stringResource(R.string.open),
                                modifier = AppModifiers.PaddingStart6dp,
                                style = AppTypography.Regular14,
                                color = AppColors.Primary,
                            )

                            Icon(
                                R.drawable.ic_chevron_right,
                                AppColors.Primary,
                                AppModifiers.PaddingStart6dp,
                            )
                        }
                    }
                }
            }
        }

        // The additional items are checked for emptiness so that no empty list block is drawn.
        if (catvDelegate.additionalServiceItems.isNotEmpty()) {
            ServiceItemListContent(
                rememberServiceItemListContentDelegate(
                    catvDelegate.additionalServiceItems
                ),
            )
        }
    }
}
