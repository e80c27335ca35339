/*
 * invoke returns getPageCount() for selector 0 and emptyAction() for any other selector, so an
 * instance holds no state beyond that int.
 */
package ru.telvotia.esys.android.connection.details;

import kotlin.jvm.functions.Function0;

// лямбда без захваченных значений, вариант выбирается по selector
public final class ConnectionDetailsStaticLambda implements Function0 {

private final int selector;

public ConnectionDetailsStaticLambda(int selector) {
    this.selector = selector;
}

@Override
public final Object invoke() {
    Object result;
    // A selector such as 1 or -3 takes the default path.
    switch (this.selector) {
        case 0:
            result = ConnectionDetailsScreenKt$ScreenContent$12$4.getPageCount();
            break;
        default:
            result = ConnectionDetailsScreenKt.emptyAction();
            break;
    }
    return result;
}

}
