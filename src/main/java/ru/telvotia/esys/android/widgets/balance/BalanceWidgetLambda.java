/*
 * Two-argument callback that builds part of the balance widget for one widget id, combining the
 * stored widget, state and account data with the Composer and Integer supplied at call time.
 */
package ru.telvotia.esys.android.widgets.balance;

import androidx.compose.runtime.Composer;

import app.account.AccountWidgetData;

import widget.BalanceState;

import kotlin.jvm.functions.Function2;

public final class BalanceWidgetLambda implements Function2 {
    public final int variant;
    public final BalanceState state;
    public final AccountWidgetData data;
    public final int widgetId;
    public final BalanceAppWidget widget;

    public BalanceWidgetLambda(BalanceAppWidget balanceAppWidget, BalanceState balanceState, AccountWidgetData accountWidgetData, int i, int i2) {
        this.variant = i2;
        this.widget = balanceAppWidget;
        this.state = balanceState;
        this.data = accountWidgetData;
        this.widgetId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 calls invokeBalanceAndButton and any other value calls
        // invokeRecommendationPayment. The second argument must be an Integer and the first a
        // Composer, or the cast fails.
        switch (this.variant) {
            case 0:
                return BalanceAppWidget.invokeBalanceAndButton(this.widget, this.state, this.data, this.widgetId, (Composer) obj, (Integer) obj2);
            default:
                return BalanceAppWidget.invokeRecommendationPayment(this.widget, this.state, this.data, this.widgetId, (Composer) obj, (Integer) obj2);
        }
    }
}
