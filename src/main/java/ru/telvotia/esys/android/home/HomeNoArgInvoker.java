/*
 * Holds only a selector and returns one of three HomeScreen results: the statistics click handler
 * for 0, the balance shape for 1, and zeroInt otherwise.
 */
package ru.telvotia.esys.android.home;

import kotlin.jvm.functions.Function0;

public final class HomeNoArgInvoker implements Function0 {

    public final int id;

    public HomeNoArgInvoker(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        switch (id) {
            case 0:
                return HomeScreen.onStatisticsClick();
            case 1:
                return HomeScreen.balanceShape();
            default:
                return HomeScreen.zeroInt();
        }
    }
}
