/*
 * Produces one value from a captured TariffDetails on demand: selector 0 gives tariffName, 1 gives
 * descriptionOrEmpty, and 2 or any other value gives formatMonthlyPrice.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components;

import kotlin.jvm.functions.Function0;

import service.TariffDetails;

public final class TariffCardGetterLambda implements Function0 {

private final int selector;
private final TariffDetails tariff;

public TariffCardGetterLambda(TariffDetails tariff, int selector) {
	this.selector = selector;
	this.tariff = tariff;
}

@Override
public final Object invoke() {
	int index = this.selector;
	TariffDetails tariff = this.tariff;
	return switch (index) {
		case 0 -> TariffCardKt.tariffName(tariff);
		case 1 -> TariffCardKt.descriptionOrEmpty(tariff);
		default -> TariffCardKt.formatMonthlyPrice(tariff);
	};
}
}
