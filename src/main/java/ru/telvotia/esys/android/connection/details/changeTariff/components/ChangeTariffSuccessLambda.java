/*
 * Redraws either the confirm content or the success content of the tariff change from the same
 * captured layout params, state and changed value. Selector 0 calls
 * invokeConfirmChangeTariffContent, and 1 or any other value calls invokeSuccessContent, so
 * switching between the two needs only a different selector.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import layout.ChartLayoutParams;

import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffState;

public final class ChangeTariffSuccessLambda implements Function2 {

private final int selector;
private final ChartLayoutParams modifier;
private final ChangeTariffState state;
private final int changed;

public ChangeTariffSuccessLambda(ChartLayoutParams modifier, ChangeTariffState state, int changed, int selector) {
	this.selector = selector;
	this.modifier = modifier;
	this.state = state;
	this.changed = changed;
}

@Override
public final Object invoke(Object composer, Object bitmask) {
	int index = this.selector;
	int changed = this.changed;
	ChangeTariffState state = this.state;
	ChartLayoutParams modifier = this.modifier;
	Composer cmp = (Composer) composer;
	// The second composer argument must be a Number; it is unboxed to int and passed last.
	int mask = ((Number) bitmask).intValue();
	return switch (index) {
		case 0 -> ConfirmChangeTariffContentKt.invokeConfirmChangeTariffContent(modifier, state, changed, cmp, mask);
		default -> SuccessContentKt.invokeSuccessContent(modifier, state, changed, cmp, mask);
	};
}

}
