/*
 * Builds the body of the discount bottom sheet from a DiscountItem: a tinted icon, then centred
 * text rows for the organization, service, address, street, date and amount. DiscountBottomSheet
 * calls BottomSheetContent after its title and passes in its own ColumnScope. Optional rows appear
 * only when their whole null-safe chain is present, while the service, date and amount rows are
 * always drawn. JvmName fixes the generated JVM class name.
 */
@file:JvmName("DiscountBottomSheetKt")

package ru.telvotia.esys.android.statistics.lists.discounts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.surfaceReduced
import ru.telvotia.esys.android.core.utils.asMoney

/**
 * The scope is a plain parameter, not a receiver, so the column alignment has to be reached
 * through with(scope).
 */
@Composable
internal fun BottomSheetContent(scope: ColumnScope, item: DiscountItem) {
    Icon(
        resId = item.viewData.painterId,
        modifier = with(scope) {
            // Modifier order sets the spacing: the 16dp top padding lies outside surfaceReduced,
            // while the 16dp all-round padding lies inside it around the 40dp icon, giving a 72dp
            // box.
            Modifier
                .align(Alignment.CenterHorizontally)
                .then(AppModifiers.paddingTop16dp)
                .surfaceReduced()
                .then(AppModifiers.paddingAll16dp)
                .then(AppModifiers.size40dp)
        },
        tint = item.viewData.color
    )

    // Drawn only when details, organization, info and name are all non-null. The value also
    // returns is not used.
    item
        .data
        .details
        ?.organization
        ?.info
        ?.name
        ?.also { name ->
            BasicText(
                text = name,
                modifier = AppModifiers
                    .maxWidth
                    .then(AppModifiers.paddingTop16dp),
                style = AppTypography.semiBold20Center,
                color = AppColors.onSurface
            )
        }

    // The service name has no null check and is always drawn, in the outline colour.
    BasicText(
        text = item.data.service.name,
        modifier = AppModifiers
            .maxWidth
            .then(AppModifiers.paddingTop16dp),
        style = AppTypography.semiBold14Center,
        color = AppColors.outline
    )

    // Address row with 8dp top padding, shown only when details and address are non-null.
    item
        .data
        .details
        ?.address
        ?.also { address ->
            BasicText(
                text = address,
                modifier = AppModifiers
                    .maxWidth
                    .then(AppModifiers.paddingTop8dp),
                style = AppTypography.regular14Center,
                color = AppColors.onSurface
            )
        }
    // Street row has no top padding, so it sits directly under the address.
    item
        .data
        .details
        ?.location
        ?.street
        ?.also { street ->
            BasicText(
                text = street,
                modifier = AppModifiers
                    .maxWidth,
                style = AppTypography.regular14Center,
                color = AppColors.onSurface
            )
        }

    // A null date gives an empty string, but the row and its 8dp top padding are still laid out.
    BasicText(
        text = item
            .data
            .date
            ?.let {
                // The date value is converted to Long before being formatted with the shared
                // date-time format.
                AppDateTimeFormats.dateTimeFormat.format(it.toLong())
            } ?: "",
        modifier = AppModifiers
            .maxWidth
            .then(AppModifiers.paddingTop8dp),
        style = AppTypography.regular14Center,
        color = AppColors.onSurface
    )

    // Amount is formatted with asMoney in the largest style, as the last row.
    BasicText(
        text = item.data.amount.asMoney(),
        modifier = AppModifiers
            .maxWidth
            .then(AppModifiers.paddingTop8dp),
        style = AppTypography.bold28Center,
        color = AppColors.onSurface
    )
}
