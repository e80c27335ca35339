/*
 * Wraps four one-argument callbacks in one class. The id set at construction picks which static
 * function invoke() forwards its argument to, after casting it to Integer, or to Boolean for id 2.
 */
package ru.telvotia.esys.android.auth;

import kotlin.jvm.functions.Function1;

public final class AuthActivityLambda implements Function1 {

    // Selects which target invoke() calls.
    public final int id;

    public AuthActivityLambda(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (id) {
            case 0:
                return AuthActivityKt$ActivityContent$2$1$1.enterOffset((Integer) obj);
            case 1:
                return AuthActivityKt$ActivityContent$2$1$1.exitOffset((Integer) obj);
            case 2:
                return AuthActivityKt.onFlagChanged((Boolean) obj);
            // All ids other than 0, 1 and 2 reach this branch.
            default:
                return AuthActivityKt.slideOffset((Integer) obj);
        }
    }
}
