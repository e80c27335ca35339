/*
 * Wraps another no-argument function, so that invoking this one passes that function either to a
 * count formatter or to a positive-count check, as set by the selector.
 */
package ru.telvotia.esys.android.home;

import kotlin.jvm.functions.Function0;

public final class HomeFunction0Invoker implements Function0 {

    public final int id;

    public final Function0 state1;

    public HomeFunction0Invoker(Function0 function0, int id) {
        this.id = id;
        this.state1 = function0;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Function0 function0 = this.state1;
        switch (id) {
            case 0:
                return HomeScreen$TopButton$4$1$3.formatCount(function0);
            default:
                return HomeScreen.isPositiveCount(function0);
        }
    }
}
