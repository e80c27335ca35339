/*
 * Defers a single read until invoked: selector 0 reads from a ConnectionDetailsData, and any other
 * selector treats the captured value as a List and returns getItemCount for it.
 */
package ru.telvotia.esys.android.connection.details;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.dispatch.ConnectionDetailsData;

// геттер, метод получения значения
public final class ConnectionDetailsGetterLambda implements Function0 {

private final int selector;
private final Object value;

public ConnectionDetailsGetterLambda(int selector, Object value) {
    this.selector = selector;
    this.value = value;
}

@Override
public final Object invoke() {
    int index = this.selector;
    Object value = this.value;
    // Selectors 1 and 5 both take the List path, so value must be a List for any non-zero
    // selector.
    switch (index) {
        case 0:
            return ConnectionDetailsScreenKt.readDetailsData((ConnectionDetailsData) value);
        default:
            return ConnectionDetailsScreenKt.getItemCount((List) value);
    }
}

}
