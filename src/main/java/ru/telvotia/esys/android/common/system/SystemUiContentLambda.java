/*
 * No-argument callback that holds a SystemUiController and passes it to one of two handlers chosen
 * by the selector.
 */
package ru.telvotia.esys.android.common.system;

import kotlin.jvm.functions.Function0;

public final class SystemUiContentLambda implements Function0 {
    public final SystemUiController controller;
    public final int selector;

    public SystemUiContentLambda(SystemUiController controller, int selector) {
        this.selector = selector;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        SystemUiController controller = this.controller;
        // Selector 0 calls the first handler; every other value calls the second, so selectors
        // beyond 1 are not rejected.
        switch (selector) {
            case 0:
                return SystemUiController$Content$1$1$1.handle(controller);
            default:
                return SystemUiController$Content$1$1$2.handle(controller);
        }
    }
}
