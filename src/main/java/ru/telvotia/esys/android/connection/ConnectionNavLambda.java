/*
 * Callback that receives a Connection and forwards it, with a captured result sender, index and
 * NavController, to one of two ConnectionScreenKt handlers. The selector fixed at construction
 * picks the handler, and the captured values stay the same for every call.
 */
package ru.telvotia.esys.android.connection;

import app.model.connection.Connection;

import kotlin.jvm.functions.Function1;

import ru.telvotia.esys.android.common.id.IdResultSender;
import ru.telvotia.esys.android.core.navigation.NavController;

public final class ConnectionNavLambda implements Function1 {
    public final IdResultSender resultSender;
    public final int index;
    public final NavController navController;
    public final int selector;

    public ConnectionNavLambda(IdResultSender idResultSender, int index, NavController navController, int selector) {
        this.selector = selector;
        this.resultSender = idResultSender;
        this.index = index;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object value) {
        int selector = this.selector;
        int index = this.index;
        IdResultSender idResultSender = this.resultSender;
        NavController navController = this.navController;
        // The cast happens before the branch, so both paths require a Connection argument; null
        // passes the cast and reaches the handler.
        Connection connection = (Connection) value;
        // Selector 0 calls openConnection; every other value calls selectConnection with the same
        // four arguments.
        switch (selector) {
            case 0:
                return ConnectionScreenKt.openConnection(idResultSender, index, navController, connection);
            default:
                return ConnectionScreenKt.selectConnection(idResultSender, index, navController, connection);
        }
    }
}
