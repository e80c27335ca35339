/*
 * Redraws part of a tariff card from one captured TariffDetails and a changed value: selector 0
 * calls interactiveTvItemsContent, and any other value calls interactiveTvContent. Both receive
 * the composer cast from the first argument and the mask unboxed from the second through
 * Number.intValue.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import service.TariffDetails;

public final class TariffCardComposeLambda implements Function2 {

private final int selector;
private final TariffDetails tariff;
private final int changed;

public TariffCardComposeLambda(TariffDetails tariff, int changed, int selector) {
	this.selector = selector;
	this.tariff = tariff;
	this.changed = changed;
}

@Override
public final Object invoke(Object composer, Object bitmask) {
	int index = this.selector;
	int flags = this.changed;
	TariffDetails tariff = this.tariff;
	Composer cmp = (Composer) composer;
	int mask = ((Number) bitmask).intValue();
	return switch (index) {
		case 0 -> TariffCardKt.interactiveTvItemsContent(tariff, flags, cmp, mask);
		default -> TariffCardKt.interactiveTvContent(tariff, flags, cmp, mask);
	};
}
}
