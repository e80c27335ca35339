/*
 * Hands a captured long to a formatter on demand: selector 0 passes it to formatSpeedMbps, and any
 * other selector passes it to StatementDetailsScreenKt.formatDateTime.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components;

import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.statement.details.StatementDetailsScreenKt;

public final class SpeedSettingLambda implements Function0 {

private final int selector;
private final long value;

public SpeedSettingLambda(long value, int selector) {
	this.selector = selector;
	this.value = value;
}

@Override
public final Object invoke() {
	int index = this.selector;
	long value = this.value;
	return switch (index) {
		case 0 -> SpeedSettingContentKt.formatSpeedMbps(value);
		default -> StatementDetailsScreenKt.formatDateTime(value);
	};
}

}
