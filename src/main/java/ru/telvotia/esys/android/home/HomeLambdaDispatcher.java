/*
 * Holds only a selector and converts its single argument: 0 maps an Integer to a HomeDeepLink, 1
 * turns a TariffIxlaVio into connection content, and any other value turns an IxlaVio2 into
 * service-entry content.
 */
package ru.telvotia.esys.android.home;

import app.model.connection.TariffIxlaVio;

import macro.IxlaVio2;

import kotlin.jvm.functions.Function1;

public final class HomeLambdaDispatcher implements Function1 {

    public final int id;

    public HomeLambdaDispatcher(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        switch (id) {
            case 0:
                return HomeDeepLink.fromInt((Integer) obj);
            case 1:
                return HomeUserConnectionItem.connectionToContent((TariffIxlaVio) obj);
            default:
                return HomeUserConnectionItem.serviceEntryToContent((IxlaVio2) obj);
        }
    }
}
