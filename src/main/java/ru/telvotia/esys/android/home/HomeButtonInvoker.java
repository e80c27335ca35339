/*
 * Binds a ContentScope and a selector into a callback that takes a ContentEvent and passes both to
 * one of three placement functions.
 */
package ru.telvotia.esys.android.home;

import kotlin.jvm.functions.Function1;

import u1.ContentEvent;
import u1.ContentScope;

public final class HomeButtonInvoker implements Function1 {

    public final int id;

    public final ContentScope state1;

    public HomeButtonInvoker(ContentScope contentScope, int id) {
        this.id = id;
        this.state1 = contentScope;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        ContentScope contentScope = this.state1;
        // Selector 0 places a child and 1 places at the origin; any other value places the
        // balance. A non-ContentEvent argument throws ClassCastException before any call.
        switch (id) {
            case 0:
                return HomeScreen$Content$11$1.placeChild(contentScope, (ContentEvent) obj);
            case 1:
                return HomeScreen$TopButton$4$1$3.placeAtOrigin(contentScope, (ContentEvent) obj);
            default:
                return HomeScreen.placeBalance(contentScope, (ContentEvent) obj);
        }
    }
}
