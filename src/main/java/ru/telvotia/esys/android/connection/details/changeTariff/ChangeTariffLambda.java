/*
 * Exposes three checks over a ChangeTariffViewModel as no-argument callbacks: selector 0 calls
 * ChangeTariffScreen.isStepNotSuccess, 1 calls isNotAtSelectTariff, and any other value calls
 * BottomButtonKt.isLoading3.
 */
package ru.telvotia.esys.android.connection.details.changeTariff;

import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.connection.details.changeTariff.components.BottomButtonKt;

public final class ChangeTariffLambda implements Function0 {

private final int selector;
private final ChangeTariffViewModel viewModel;

public ChangeTariffLambda(ChangeTariffViewModel viewModel, int selector) {
    this.selector = selector;
    this.viewModel = viewModel;
}

@Override
public final Object invoke() {
    int index = this.selector;
    ChangeTariffViewModel viewModel = this.viewModel;
    switch (index) {
        case 0:
            return ChangeTariffScreen.isStepNotSuccess(viewModel);
        case 1:
            return ChangeTariffScreen.isNotAtSelectTariff(viewModel);
        default:
            return BottomButtonKt.isLoading3(viewModel);
    }
}

}
