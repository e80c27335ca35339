/*
 * Feeds captured tariff-constructor data back into composable content when the composer calls
 * back: selector 0 calls invokeAdditionalServices with a whole Map, and any other selector calls
 * invokeAdditionalService with a single IxlaVio. The enabled flag, the click handler and the
 * changed value reach either branch in the same positions, so only the cast of data differs
 * between branches.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.connection.details.changeTariff.IxlaVio;

public final class ConstructorTariffLambda implements Function2 {

private final int selector;
private final Object data;
/**
 * Final, so each instance passes the value it was built with on every invoke.
 */
private final boolean enabled;
private final Function1 onClick;
private final int changed;

/**
 * data must be a Map for selector 0 and a IxlaVio otherwise. enabled and onClick are passed
 * through unchanged in both cases.
 */
public ConstructorTariffLambda(
		Object data,
		boolean enabled,
		Function1 onClick,
		int changed,
		int selector
) {
	this.selector = selector;
	this.data = data;
	this.enabled = enabled;
	this.onClick = onClick;
	this.changed = changed;
}

@Override
public final Object invoke(Object composer, Object bitmask) {
	int index = this.selector;
	Object data = this.data;
	int flags = this.changed;
	Composer args = (Composer) composer;
	int mask = ((Number) bitmask).intValue();
	return switch (index) {
		case 0 -> ConstructorTariffContentKt.invokeAdditionalServices(
			(Map) data,
			this.enabled,
			this.onClick,
			flags,
			args,
			mask
		);
		default -> ConstructorTariffContentKt.invokeAdditionalService(
			(IxlaVio) data,
			this.enabled,
			this.onClick,
			flags,
			args,
			mask
		);
	};
}

}
