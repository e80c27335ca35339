/*
 * Forwards the ConnectionDetailsEvent given to invoke, together with a value captured at
 * construction, to one of three handlers. Selectors 0 and 1 treat that value as a Map and call
 * onTariffPageSizeChanged or onMacroServicesPageSizeChanged. Any other selector casts it to k1_2
 * and calls updatePosition.
 */
package ru.telvotia.esys.android.connection.details;

import androidx.compose.runtime.k1_2;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import event.ConnectionDetailsEvent;

public final class ConnectionDetailsMapLambda implements Function1 {

private final int selector;
private final Object value;

public ConnectionDetailsMapLambda(int selector, Object value) {
    this.selector = selector;
    this.value = value;
}

@Override
public final Object invoke(Object connectionDetailsEvent) {
    int index = this.selector;
    Object value = this.value;
    // The event argument is cast without a check in every branch, so an argument of another type
    // throws ClassCastException.
    switch (index) {
        case 0:
            return ConnectionDetailsScreenKt$ScreenContent$12$4$1$4$2.onTariffPageSizeChanged((Map) value, (ConnectionDetailsEvent) connectionDetailsEvent);
        case 1:
            return ConnectionDetailsScreenKt$ScreenContent$12$4$1$4$2.onMacroServicesPageSizeChanged((Map) value, (ConnectionDetailsEvent) connectionDetailsEvent);
        default:
            return ConnectionDetailsScreenKt$ScreenContent$12$4$1.updatePosition((k1_2) value, (ConnectionDetailsEvent) connectionDetailsEvent);
    }
}

}
