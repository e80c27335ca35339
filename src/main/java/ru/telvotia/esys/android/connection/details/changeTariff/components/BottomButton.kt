/*
 * Shows the one full-width action button at the bottom of the tariff-change flow. Its label comes
 * from the current step, and pressing it moves the view model to the next step. The label is read
 * once per composition. The button delegate reads the loading flag through a lambda, so
 * clickability and the loading flag follow the current uiState without the delegate being rebuilt.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.utils.string
import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffStep
import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffViewModel

@Composable
internal fun BottomButton(
    modifier: Modifier,
    viewModel: ChangeTariffViewModel
) = with(AppModifiers) {
    Column(
        modifier = modifier
            .then(maxWidth)
            .surface(delegate = rememberSurfaceDelegate())
            .then(paddingHorizontal16dp)
            .then(paddingVertical12dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val name =
            getButtonName(
                viewModel.state
                    .value
                    .step
            )
        // This is a lambda rather than a value, so the getters below re-read the current uiState
        // each time they are asked, instead of keeping the value captured when the delegate was
        // remembered.
        val isLoading = {
            viewModel.state.value.uiState
                .isLoading()
        }

        // The delegate is keyed on viewModel only. It survives recompositions and still reports
        // current loading because it reads state through isLoading.
        val delegate = remember(viewModel) {
            object : RoundedButtonDelegate {

                override fun onClick() {
                    viewModel.nextStep()
                }

                /**
                 * While loading, clicks are refused but enabled stays true, so only clickable and
                 * loading change with uiState.
                 */
                override val clickable: Boolean get() =
                    !isLoading.invoke()

                override val enabled: Boolean get() =
                    true

                override val loading: Boolean get() =
                    isLoading.invoke()
            }
        }

        RoundedButton(name, delegate)
    }
}

/**
 * Maps each flow step to its button label, and SelectTariff gets an empty label. There is no else
 * branch, so a new ChangeTariffStep value needs a branch here.
 */
internal fun getButtonName(step: ChangeTariffStep) = when (step) {
    ChangeTariffStep.ConstructorTariff -> R.string.go_select_speed.string
    ChangeTariffStep.SpeedSetting -> R.string.show_tariff.string
    ChangeTariffStep.SelectTariff -> ""
    ChangeTariffStep.ConfirmChangeTariff -> R.string.leave_request.string
    ChangeTariffStep.Success -> R.string.return_to_main.string
}
