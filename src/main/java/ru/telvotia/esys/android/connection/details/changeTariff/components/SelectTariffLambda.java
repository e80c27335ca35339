/*
 * Sends the same layout params, ChangeTariffState, click handler and changed value to one of three
 * tariff-change composables when the composer calls back. The selector picks the target, and
 * invoke passes the captured fields without casts because every target takes the same typed
 * arguments.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.ChartLayoutParams;

import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffState;

public final class SelectTariffLambda implements Function2 {

private final int selector;
private final ChartLayoutParams modifier;
private final ChangeTariffState state;
private final Function1 onClick;
private final int changed;

/**
 * Fixes selector 2, so this form always reaches invokeSpeedSettingContent; its state-first
 * parameter order differs from the other constructor.
 */
public SelectTariffLambda(ChangeTariffState state, ChartLayoutParams modifier, Function1 onClick, int changed) {
	this.selector = 2;
	this.state = state;
	this.modifier = modifier;
	this.onClick = onClick;
	this.changed = changed;
}

/**
 * The caller picks 0 for invokeConstructorTariffContent or 1 for invokeSelectTariffContent; any
 * other value also reaches speed setting.
 */
public SelectTariffLambda(ChartLayoutParams modifier, ChangeTariffState state, Function1 onClick, int changed, int selector) {
	this.selector = selector;
	this.modifier = modifier;
	this.state = state;
	this.onClick = onClick;
	this.changed = changed;
}

@Override
public final Object invoke(Object composer, Object bitmask) {
	switch (this.selector) {
	case 0:
		return ConstructorTariffContentKt.invokeConstructorTariffContent(this.modifier, this.state, this.onClick, this.changed, (Composer) composer, ((Number) bitmask).intValue());
	case 1:
		return SelectTariffContentKt.invokeSelectTariffContent(this.modifier, this.state, this.onClick, this.changed, (Composer) composer, ((Number) bitmask).intValue());
	default:
		{
			ChangeTariffState state = this.state;
			return SpeedSettingContentKt.invokeSpeedSettingContent(this.modifier, state, this.onClick, this.changed, (Composer) composer, ((Number) bitmask).intValue());
		}
	}
}

}
