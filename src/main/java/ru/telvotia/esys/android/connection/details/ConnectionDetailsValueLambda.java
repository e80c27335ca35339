/*
 * Defers one index-based call. The first constructor fixes selector 0 and stores a List for
 * getItemAt. The second fixes selector 1 and stores a PinCodeBaseDelegate for onPinKeyClick.
 * Because each constructor sets its own selector, the stored value always matches the cast in
 * invoke.
 */
package ru.telvotia.esys.android.connection.details;

import java.util.List;

import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.core.pinCode.PinCodeBaseDelegate;
import ru.telvotia.esys.android.core.pinCode.PinCodeKt;

// получение значения по индексу
public final class ConnectionDetailsValueLambda implements Function0 {

private final int selector;
private final int index;
private final Object value;

public ConnectionDetailsValueLambda(int index, List items) {
    this.selector = 0;
    this.index = index;
    this.value = items;
}

public ConnectionDetailsValueLambda(PinCodeBaseDelegate context, int index) {
    this.selector = 1;
    this.value = context;
    this.index = index;
}

@Override
public final Object invoke() {
    int selector = this.selector;
    Object value = this.value;
    int index = this.index;
    return switch (selector) {
        case 0 -> ConnectionDetailsScreenKt.getItemAt(index, (List) value);
        default -> PinCodeKt.onPinKeyClick((PinCodeBaseDelegate) value, index);
    };
}

}
