/*
 * Reads one value from a captured ChangeTariffState on demand: selector 0 asks
 * ChangeTariffContentKt.getStep, and any other selector asks
 * SpeedSettingContentKt.getSpeedImageRes.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components;

import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffState;

public final class ChangeTariffStateLambda implements Function0 {

private final int selector;
private final ChangeTariffState state;

public ChangeTariffStateLambda(ChangeTariffState state, int selector) {
    this.selector = selector;
    this.state = state;
}

@Override
public final Object invoke() {
    int index = this.selector;
    ChangeTariffState state = this.state;
    switch (index) {
        case 0:
            return ChangeTariffContentKt.getStep(state);
        default:
            return SpeedSettingContentKt.getSpeedImageRes(state);
    }
}

}
