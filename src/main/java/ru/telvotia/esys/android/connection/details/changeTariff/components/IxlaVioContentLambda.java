/*
 * Shares one IxlaVioContentData and a changed value between two composable renderers: selector 0
 * calls ConstructorTariffContentKt.invokeIxlaVioContent, and any other value calls
 * HomeConnectionAdapterDelegateKt.restartIxlaVioContent. Both targets take the typed data field
 * directly, so only the composer and the boxed mask are cast.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.core.utils.IxlaVioContentData;
import ru.telvotia.esys.android.home.HomeConnectionAdapterDelegateKt;

public final class IxlaVioContentLambda implements Function2 {

private final int selector;
private final IxlaVioContentData data;
private final int changed;

public IxlaVioContentLambda(IxlaVioContentData parameters, int changed, int selector) {
	this.selector = selector;
	this.data = parameters;
	this.changed = changed;
}

@Override
public final Object invoke(Object composer, Object bitmask) {
	int index = this.selector;
	int changed = this.changed;
	IxlaVioContentData data = this.data;
	Composer cmp = (Composer) composer;
	int mask = ((Number) bitmask).intValue();
	return switch (index) {
		case 0 -> ConstructorTariffContentKt.invokeIxlaVioContent(data, changed, cmp, mask);
		default -> HomeConnectionAdapterDelegateKt.restartIxlaVioContent(data, changed, cmp, mask);
	};
}

}
