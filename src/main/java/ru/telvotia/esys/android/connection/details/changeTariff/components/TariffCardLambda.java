/*
 * Replays a layout params value, a title, a subtitle and three ints into one of two composables
 * that take them in the same order: selector 0 calls
 * TariffCardKt.iconWithTitleAndDescriptionContent, and any other value calls
 * EmptyListContentKt.restartEmptyListContent.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import layout.ChartLayoutParams;

import ru.telvotia.esys.android.core.content.common.EmptyListContentKt;

public final class TariffCardLambda implements Function2 {

private final int selector;
private final ChartLayoutParams modifier;
private final int changed;
private final String title;
private final String subtitle;
private final int changed1;
private final int changed2;

/**
 * flag1 and flag2 are stored as changed1 and changed2 and passed after the two strings, while
 * changed is passed right after the layout params, which is the order both targets are called
 * with.
 */
public TariffCardLambda(
		ChartLayoutParams modifier,
		int changed,
		String title,
		String subtitle,
		int flag1,
		int flag2,
		int selector
) {
	this.selector = selector;
	this.modifier = modifier;
	this.changed = changed;
	this.title = title;
	this.subtitle = subtitle;
	this.changed1 = flag1;
	this.changed2 = flag2;
}

@Override
public final Object invoke(Object composer, Object bitmask) {
	return switch (this.selector) {
		case 0 -> TariffCardKt.iconWithTitleAndDescriptionContent(this.modifier, this.changed, this.title, this.subtitle, this.changed1, this.changed2, (Composer) composer, ((Number) bitmask).intValue());
		default -> EmptyListContentKt.restartEmptyListContent(this.modifier, this.changed, this.title, this.subtitle, this.changed1, this.changed2, (Composer) composer, ((Number) bitmask).intValue());
	};
}

}
