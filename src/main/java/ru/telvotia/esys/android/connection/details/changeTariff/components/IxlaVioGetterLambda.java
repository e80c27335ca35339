/*
 * Reads one value from a captured IxlaVio on demand: selector 0 returns getServiceName, and any
 * other selector returns getServiceDescription.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components;

import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.connection.details.changeTariff.IxlaVio;

// геттер (метод получения значения)
public final class IxlaVioGetterLambda implements Function0 {

private final int selector;
private final IxlaVio service;

public IxlaVioGetterLambda(IxlaVio service, int selector) {
	this.selector = selector;
	this.service = service;
}

@Override
public final Object invoke() {
	int index = this.selector;
	IxlaVio service = this.service;
	// A selector of 1, or any other non-zero value including a negative one, yields the
	// description.
	return switch (index) {
		case 0 -> ConstructorTariffContentKt.getServiceName(service);
		default -> ConstructorTariffContentKt.getServiceDescription(service);
	};
}

}
