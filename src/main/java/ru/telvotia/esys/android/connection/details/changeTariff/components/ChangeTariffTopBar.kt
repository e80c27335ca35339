/*
 * Draws the tariff-change wizard header for one ChangeTariffStep: a back icon wired to onClick, a
 * step counter, the step's title and a thin progress bar underneath. The bar's value comes from
 * step.step and is animated, so moving between steps slides the bar instead of jumping.
 * getStepName supplies the title text under the counter.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.material.LinearProgressIndicator
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.text.StatefulText
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffStep
import ru.telvotia.esys.android.core.content.common.TopAppBarBackPressIcon

/**
 * Worked example: step 3 gives (3 - 1) / 3 ≈ 0.67. animateFloatAsState eases from the previous
 * value whenever step changes, and the default onClick does nothing.
 */
@Composable
fun ChangeTariffTopBar(
    modifier: Modifier,
    step: ChangeTariffStep,
    onClick: () -> Unit = {},
) {
    // Steps 1..4 map onto progress 0..1
    val animatedProgress by animateFloatAsState(
        targetValue = (step.step - 1f) / 3f,
        label = "animatedProgress",
    )

    Column(
        modifier = modifier,
    ) {
        // IntrinsicSize.Min caps the row at its children's minimum intrinsic height, so the inner
        // column's maxSize fills that height rather than all available space.
        Row(
            modifier = AppModifiers.maxWidth
                .height(IntrinsicSize.Min)
                .statefulBackground(color = AppColors.surface)
                .then(AppModifiers.paddingAll16dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TopAppBarBackPressIcon(rememberClickableDelegate(onClick = onClick))

            Column(
                modifier = AppModifiers.maxSize.then(AppModifiers.paddingHorizontal16dp),
            ) {
                BasicText(
                    text = buildAnnotatedString {
                        // The counter is one annotated string, with "step N" in onSurface and the
                        // total in outline colour.
                        withStyle(AppTypography.regular16.toSpanStyle().copy(color = AppColors.onSurface())) {
                            append(R.string.step_count.getString(step.step))
                        }
                        append(" ")
                        // ConstructorTariff shows only "step N" with no total. The total 4 below
                        // goes with the divisor 3 in the progress formula, since four steps span
                        // three intervals, so both must change together.
                        if (step != ChangeTariffStep.ConstructorTariff) {
                            withStyle(AppTypography.regular16.toSpanStyle().copy(color = AppColors.outline())) {
                                append(R.string.step_from.getString(4))
                            }
                        }
                    },
                )

                StatefulText(
                    text = { getStepName(step) },
                    style = AppTypography.bold20,
                    color = AppColors.onSurface,
                )
            }
        }

        // The bar spans the full width and is 1dp tall.
        LinearProgressIndicator(
            modifier = AppModifiers.maxWidth.height(AppDimens.d1dp),
            progress = animatedProgress,
        )
    }
}

/**
 * The when has no else branch, so every step needs a branch of its own.
 */
fun getStepName(step: ChangeTariffStep): String {
    return when (step) {
        ChangeTariffStep.ConstructorTariff -> R.string.constructor_tariff.getString()
        ChangeTariffStep.SpeedSetting -> R.string.speed_setting.getString()
        ChangeTariffStep.SelectTariff -> R.string.choosing_tariff.getString()
        ChangeTariffStep.ConfirmChangeTariff -> R.string.confirm_change_tariff.getString()
        // Success gets an empty title, so that line renders blank.
        ChangeTariffStep.Success -> ""
    }
}
