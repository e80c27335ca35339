/*
 * Picks which screen of the tariff-change flow to show from state.step, switching between them
 * through StatefulAnimatedContent. Each callback goes only to the screen that uses it: service
 * selection to the constructor step, speed changes to speed setting, and tariff choice to tariff
 * selection. The confirmation and success screens only read state.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.container.StatefulAnimatedContent
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffState
import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffStep
import ru.telvotia.esys.android.connection.details.changeTariff.IxlaVio
import service.TariffDetails as Tariff

@Composable
internal fun ChangeTariffContent(
    modifier: Modifier,
    state: ChangeTariffState,
    onChangeServiceSelect: (IxlaVio) -> Unit,
    onChangeSpeed: (Int) -> Unit,
    onSelectTariff: (Tariff) -> Unit
) = StatefulAnimatedContent(
    getValue = remember(state) { { state.step } },
    modifier = modifier
) { step ->
    when (step) {
        ChangeTariffStep.ConstructorTariff -> ConstructorTariffContent(
            modifier = AppModifiers.maxSize,
            state = state,
            onChangeServiceSelect = onChangeServiceSelect
        )

        // SpeedSetting and Success add a surface-coloured background over the full size, while the
        // other steps use the bare full-size modifier.
        ChangeTariffStep.SpeedSetting -> SpeedSettingContent(
            state = state,
            modifier = AppModifiers.maxSize.statefulBackground(AppColors.surface),
            onChangeSpeed = onChangeSpeed
        )

        ChangeTariffStep.SelectTariff -> SelectTariffContent(
            modifier = AppModifiers.maxSize,
            state = state,
            onSelectTariff = onSelectTariff
        )

        ChangeTariffStep.ConfirmChangeTariff -> ConfirmChangeTariffContent(
            modifier = AppModifiers.maxSize,
            state = state
        )

        ChangeTariffStep.Success -> SuccessContent(
            modifier = AppModifiers.maxSize.statefulBackground(AppColors.surface),
            state = state
        )
    }
}
