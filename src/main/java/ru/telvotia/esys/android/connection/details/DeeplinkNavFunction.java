/*
 * Selects a createScreen call by the int fixed at construction: selector 0 goes to
 * ConnectionDetailsDeeplinkNavProcessor, and 1 or any other value goes to
 * PromoDetailsDeeplinkNavProcessor.
 */
package ru.telvotia.esys.android.connection.details;

import kotlin.jvm.functions.Function1;

import ru.telvotia.esys.android.promos.details.PromoDetailsDeeplinkNavProcessor;

// создание экрана по deeplink: selector выбирает процессор, argument передаётся вместе с входным числом
public final class DeeplinkNavFunction implements Function1 {

private final int selector;
private final long argument;

public DeeplinkNavFunction(long argument, int selector) {
    this.selector = selector;
    this.argument = argument;
}

@Override
public final Object invoke(Object icon) {
    int index = this.selector;
    long argument = this.argument;
    switch (index) {
        case 0:
            // The argument passed to invoke is unboxed through Number.intValue, so either an
            // Integer or a Long is accepted, but a Long outside the int range is truncated. The
            // captured long is passed through as is.
            return ConnectionDetailsDeeplinkNavProcessor.createScreen(((Number) icon).intValue(), argument);
        default:
            return PromoDetailsDeeplinkNavProcessor.createScreen(((Number) icon).intValue(), argument);
    }
}

}
