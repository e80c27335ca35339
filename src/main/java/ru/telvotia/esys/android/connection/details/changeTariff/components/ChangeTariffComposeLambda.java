/*
 * Replays five stored objects and a changed int into one of three composable functions when the
 * composer calls back: ChangeTariffContentKt.updateContent,
 * ItvIxlaVioContentKt.invokeZaltarexAuthDataContentLambda or StatisticsScreenKt.renderPayments.
 * The fields are typed Object and take their meaning from the selector, because each branch casts
 * the same five fields to different types.
 */
package ru.telvotia.esys.android.connection.details.changeTariff.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n1_2;
import androidx.compose.runtime.v3_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import label.VisibilityLabel;

import layout.ChartLayoutParams;

import ru.telvotia.esys.android.common.image.VisibilityIconDelegate;
import ru.telvotia.esys.android.connection.details.changeTariff.ChangeTariffState;
import ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.ItvIxlaVioContentKt;
import ru.telvotia.esys.android.core.list.LazyListAdapter;
import ru.telvotia.esys.android.statistics.StatisticsScreenKt;
import ru.telvotia.esys.android.statistics.StatisticsViewModel;

public final class ChangeTariffComposeLambda implements Function2 {

private final int selector;
private final Object modifier;
private final Object title;
private final Object icon;
private final Object subtitle;
private final Object description;
private final int changed;

/**
 * Fixes selector 1, so the strings, the icon delegate and the layout params land in the fields
 * that branch reads under the same names.
 */
public ChangeTariffComposeLambda(String title,
		VisibilityIconDelegate icon,
		String subtitle,
		String description,
		ChartLayoutParams modifier,
		int changed) {
	this.selector = 1;
	this.title = title;
	this.icon = icon;
	this.subtitle = subtitle;
	this.description = description;
	this.modifier = modifier;
	this.changed = changed;
}

/**
 * Stores its arguments by position, not by name: the first goes into modifier, the second into
 * title, then icon, subtitle and description. For selector 0 the first argument must therefore be
 * the ChartLayoutParams and the second the ChangeTariffState; for selector 2 the first must be the
 * StatisticsViewModel.
 */
public ChangeTariffComposeLambda(Object title,
		Object icon,
		Object subtitle,
		Object description,
		Object modifier,
		int changed,
		int selector) {
	this.selector = selector;
	this.modifier = title;
	this.title = icon;
	this.icon = subtitle;
	this.subtitle = description;
	this.description = modifier;
	this.changed = changed;
}

@Override
public final Object invoke(Object composer, Object bitmask) {
	int index = this.selector;
	Object description = this.description;
	Object subtitle = this.subtitle;
	Object icon = this.icon;
	Object title = this.title;
	Object modifier = this.modifier;
	int flags = this.changed;
	Composer cmp = (Composer) composer;
	int mask = ((Number) bitmask).intValue();
	return switch (index) {
		case 0 -> ChangeTariffContentKt.updateContent((ChartLayoutParams) modifier, (ChangeTariffState) title, (Function1) icon, (Function1) subtitle, (Function1) description, flags, cmp, mask);
		case 1 -> ItvIxlaVioContentKt.invokeZaltarexAuthDataContentLambda((String) title, (VisibilityIconDelegate) icon, (String) subtitle, (String) description, (ChartLayoutParams) modifier, flags, cmp, mask);
		default -> StatisticsScreenKt.renderPayments((StatisticsViewModel) modifier, (LazyListAdapter) title, (VisibilityLabel) icon, (n1_2) subtitle, (v3_2) description, flags, cmp, mask);
	};
}

}
