/*
 * Shows the installment section of a connection's details. It draws nothing when the delegate is
 * not visible. For each installment in the delegate's attributes it draws a rounded card. The card
 * holds the name, full cost and monthly payment, then a bar for the paid share, then the paid
 * amount and the debt. Any value that is missing is shown as the not_specified string. If there
 * are additional service items, a divider and a service list follow. Everything is read from the
 * delegate's getters, so the section is redrawn whenever the delegate's backing state changes.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.installment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.text.IconWithText
import ru.telvotia.esys.android.connection.details.ixlaVioContent.ServiceItemListContent
import ru.telvotia.esys.android.connection.details.ixlaVioContent.rememberServiceItemListContentDelegate
import ru.telvotia.esys.android.core.utils.moneyToAnnotatedString
import service.Installment

@Composable
internal fun InstallmentContent(
    delegate: InstallmentIxlaVioDelegate
) {
    // Returning here skips the padded Column as well, so a hidden section takes up no space. The
    // delegate sets visible to true when there is at least one installment or at least one
    // additional service.
    if (!delegate.visible) return
    Column(
        modifier = AppModifiers.contentPadding
    ) {
        // The header and cards need non-null attributes. If attributes exist but the installments
        // list is empty, only the icon header is drawn.
        delegate.installmentAttributes?.let { installmentAttributes ->
            IconWithText(
                icon = R.drawable.ic_sell,
                text = stringResource(R.string.installment),
            )
            (installmentAttributes.installments as List<Installment>).forEach { item ->
                Column(
                    modifier = AppModifiers.paddingTop12dp
                        .then(AppModifiers.maxWidth)
                        .surface(
                            backgroundColor = AppColors.surface3,
                            delegate = rememberSurfaceDelegate(AppShapes.rounded12dp)
                        )
                        .then(AppModifiers.paddingAll12dp),
                ) {
                    
                    // A null name and an empty name both fall back to the not_specified label.
                    Text(
                        text = item.name.takeIf { it.isNullOrEmpty().not() } ?: stringResource(R.string.not_specified),
                        style = AppTypography.semiBold16,
                        color = AppColors.onSurface()
                    )
                    
                    // The two columns have equal weight, so each takes half of the row's width
                    // after the 12dp spacing. The left column shows the full cost and the right
                    // one shows the monthly payment.
                    Row(
                        modifier = AppModifiers.paddingTop8dp,
                        horizontalArrangement = AppDimens.spacedBy12dp,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(1f, true)
                        ) {
                            Text(
                                text = stringResource(R.string.installment_sum_column),
                                style = AppTypography.regular14,
                                color = AppColors.outline()
                            )
                            // A null fullCost shows a plain not_specified string rather than a
                            // formatted amount.
                            Text(
                                text = item.fullCost?.moneyToAnnotatedString(AppDimens.d16sp, AppDimens.d14sp)
                                    ?: AnnotatedString(stringResource(R.string.not_specified)),
                                color = AppColors.onSurface()
                            )
                        }
                        
                        Column(
                            modifier = Modifier
                                .weight(1f, true)
                        ) {
                            Text(
                                text = stringResource(R.string.monthly_payment_column),
                                style = AppTypography.regular14,
                                color = AppColors.outline()
                            )
                            // Only the monthly payment passes ruble_per_month as an extra argument
                            // to the money formatter. The other three amounts pass just the two
                            // sizes.
                            Text(
                                text = item.cost?.moneyToAnnotatedString(
                                    AppDimens.d16sp,
                                    AppDimens.d14sp,
                                    R.string.ruble_per_month
                                ) ?: AnnotatedString(stringResource(R.string.not_specified)),
                                color = AppColors.onSurface()
                            )
                        }
                    }
                    
                    
                    HorizontalDivider(
                        modifier = AppModifiers.paddingAll8dp
                    )
                    
                    // Share of the full cost that has already been paid
                    item.fullCost?.let {
                        // The bar appears only when fullCost is non-null. Its progress is payedSum
                        // divided by fullCost, and a null payedSum counts as 0. For example, 3000
                        // paid of 12000 gives 0.25, and a null payedSum with 12000 gives 0.0.
                        FilledProgress(
                            getProgress = { ((item.payedSum ?: 0.0) / it).toFloat() }
                        )
                    }
                    
                    
                    // This row uses the same half-and-half layout as the first row, with the paid
                    // amount on the left and the remaining debt on the right.
                    Row(
                        modifier = AppModifiers.paddingTop8dp,
                        horizontalArrangement = AppDimens.spacedBy12dp,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(1f, true)
                        ) {
                            Text(
                                text = stringResource(R.string.payed_amount),
                                style = AppTypography.regular14,
                                color = AppColors.outline()
                            )
                            Text(
                                text = item.payedSum?.moneyToAnnotatedString(AppDimens.d16sp, AppDimens.d14sp)
                                    ?: AnnotatedString(stringResource(R.string.not_specified)),
                                color = AppColors.onSurface()
                            )
                        }
                        
                        Column(
                            modifier = Modifier
                                .weight(1f, true)
                        ) {
                            Text(
                                text = stringResource(R.string.debt),
                                style = AppTypography.regular14,
                                color = AppColors.outline()
                            )
                            // The debt is item.rest exactly as supplied. It is not worked out here
                            // from fullCost minus payedSum, so it can differ from what the bar
                            // implies.
                            Text(
                                text = item.rest?.moneyToAnnotatedString(AppDimens.d16sp, AppDimens.d14sp)
                                    ?: AnnotatedString(stringResource(R.string.not_specified)),
                                color = AppColors.onSurface()
                            )
                        }
                    }
                }
            }
        }
        // This block sits outside the attributes check. Additional services therefore still appear
        // when installmentAttributes is null.
        if (delegate.additionalServiceItems.isNotEmpty()) {
            HorizontalDivider(
                modifier = AppModifiers.paddingVertical8dp
            )
            // A delegate is remembered from the current list and handed to the shared service list
            // renderer.
            ServiceItemListContent(rememberServiceItemListContentDelegate(delegate.additionalServiceItems))
        }
    }
}
