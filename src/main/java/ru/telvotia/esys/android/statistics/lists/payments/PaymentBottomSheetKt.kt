/*
 * Draws the body of a payment's details sheet as a centred column: a logo loaded from the method's
 * icon URL or, without one, an icon chosen by payment type, then a title, the method name, the
 * full date and time, and the signed amount. When the payment has a URL, a button below opens it
 * in a browser and shows a short toast if that fails. It runs inside PaymentBottomSheet.Content's
 * ColumnScope, which is what lets the logo use align.
 */
@file:JvmName("PaymentBottomSheetKt")

package ru.telvotia.esys.android.statistics.lists.payments

import android.widget.Toast

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import coil.request.ImageRequest

import billing.Payment

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.surfaceReduced
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.content.image.LoadingImage
import ru.telvotia.esys.android.core.LocalActivity as localActivity
import ru.telvotia.esys.android.core.utils.asMoney
import ru.telvotia.esys.android.core.utils.navigateToBrowser
import ru.telvotia.esys.android.statistics.StatisticUtils

@Composable
internal fun ColumnScope.BottomSheetContent(payment: Payment) {
    // Context and activity are read here, during composition, because the click handler below runs
    // outside composition and cannot read composition locals.
    val context = LocalContext.current
    val activity = localActivity.current
    val paymentMethod = payment.paymentMethod
    // Keyed on the icon URL, so the image request is rebuilt only when that URL changes; a null
    // URL yields null, which the branch below takes as the cue to show the type icon.
    val logoRequest = remember(paymentMethod.icon) {
        val url = paymentMethod.icon
        if (url == null) return@remember null
        ImageRequest.Builder(context).data(url).build()
    }
    // Payment method logo, or the type icon when no logo URL is set
    if (logoRequest == null) {
        Icon(
            resId = StatisticUtils.getPaymentIcon(paymentMethod.type),
            tint = AppColors.onPrimaryContainer,
            modifier = Modifier.align(Alignment.CenterHorizontally).then(AppModifiers.paddingTop16dp)
                .surfaceReduced().then(AppModifiers.paddingAll16dp).then(AppModifiers.size40dp)
        )
    } else {
        LoadingImage(
            request = logoRequest,
            contentScale = ContentScale.Crop,
            modifier = Modifier.align(Alignment.CenterHorizontally).then(AppModifiers.paddingTop16dp)
                .surfaceReduced().then(AppModifiers.paddingAll16dp).then(AppModifiers.size40dp)
        )
    }
    BasicText(
        text = getString(R.string.replenishment_of_balance),
        style = AppTypography.semiBold20Center,
        color = AppColors.onSurface,
        modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop16dp)
    )
    BasicText(
        text = paymentMethod.name,
        style = AppTypography.regular14Center,
        color = AppColors.onSurface,
        modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop8dp)
    )
    // orEmpty shows an empty line if the formatter returns null.
    BasicText(
        text = AppDateTimeFormats.dateTimeFormat.format(payment.paymentDate).orEmpty(),
        style = AppTypography.regular14Center,
        color = AppColors.onSurface,
        modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop8dp)
    )
    // The plus sign marks the amount as money coming in, matching the list row.
    BasicText(
        text = "+ " + payment.sum.asMoney(),
        style = AppTypography.bold28Center,
        color = AppColors.onSurface,
        modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop8dp)
    )
    // Copying url to a local lets the null check smart-cast it, so both the button and the click
    // lambda get a non-null value.
    val url = payment.url
    if (url != null) {
        val rechargeNote = stringResource(R.string.recharge_note)
        // One delegate per URL; the button is always clickable and enabled and never shows
        // loading.
        val delegate = remember(url) {
            object : RoundedButtonDelegate {
                override val clickable = true
                override val enabled = true
                override val loading = false
                override fun onClick() {
                    // navigateToBrowser returns false when no page could be opened, and the user
                    // then sees the unknown-link toast instead of nothing happening.
                    if (!activity.navigateToBrowser(url)) {
                        Toast.makeText(context, R.string.unknown_link, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        RoundedButton(
            text = rechargeNote,
            delegate = delegate,
            modifier = AppModifiers.paddingVertical16dp
        )
    }
}
