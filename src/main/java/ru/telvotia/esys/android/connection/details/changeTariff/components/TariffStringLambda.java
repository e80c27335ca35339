/*
 * Defers handling a captured String: selector 0 passes it to SelectTariffContentKt.identityString,
 * any other selector passes it to TariffCardKt.passThroughText, and invoke returns that call's
 * result.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components;

import kotlin.jvm.functions.Function0;

public final class TariffStringLambda implements Function0 {

private final int selector;
private final String text;

public TariffStringLambda(String value, int selector) {
	this.selector = selector;
	this.text = value;
}

@Override
public final Object invoke() {
	int index = this.selector;
	String text = this.text;
	return switch (index) {
		case 0 -> SelectTariffContentKt.identityString(text);
		default -> TariffCardKt.passThroughText(text);
	};
}

}
