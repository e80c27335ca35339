/*
 * Renders the recommended-payment line: a localized phrase with the formatted date, followed by
 * the amount in the primary colour. The graphics layer lifts and fades the text as progress and
 * progressAlpha rise. Both values are read inside the layer block, so changes apply at the layer
 * stage rather than by recomposing.
 */
package ru.telvotia.esys.android.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.account.AccountRecommendedPayment
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.utils.asMoney

@Composable
fun AnimatedVisibilityScope.RecommendedPaymentContent(
    recommendedPaymentValue: AccountRecommendedPayment?,
    progress: State<Float>,
    progressAlpha: State<Float>
) {
    // The first composition requires a non-null value, or the !! throws. Later null arguments
    // leave the remembered payment in place, so the text keeps its last content.
    val recommendedPayment = remember {
        mutableStateOf(recommendedPaymentValue!!)
    }
    // Each non-null argument overwrites the remembered payment, which updates the text.
    recommendedPaymentValue?.let {
        recommendedPayment.value = it
    }

    BasicText(
        buildAnnotatedString {
            append(
                getString(
                    R.string.value_recommended_payment_before,
                    AppDateTimeFormats.dateFormat.format(recommendedPayment.value.date)
                )
            )
            append(" ")
            withStyle(SpanStyle(color = AppColors.primary())) {
                append(recommendedPayment.value.payment.asMoney())
            }
        },
        AppModifiers.maxWidth.graphicsLayer {
            translationY = -progress.value
            alpha = 1f - progressAlpha.value
        }.padding(top = AppDimens.d4dp),
        AppTypography.regular12Center,
        color = AppColors.outline
    )
}
