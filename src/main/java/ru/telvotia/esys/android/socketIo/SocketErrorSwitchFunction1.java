/*
 * Holds no target, only a kind code. It forwards each argument unchanged to the error-argument
 * handler for kind 0, or to the event-argument handler for any other kind.
 */
package ru.telvotia.esys.android.socketIo;

import kotlin.jvm.functions.Function1;

public final class SocketErrorSwitchFunction1 implements Function1 {
    public final int kind;

    public SocketErrorSwitchFunction1(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return WebSocket$setErrorsToListen$1$2$1$1.handleErrorArg(obj);
            default:
                return WebSocket$setEventsToListen$1$2$1$1.handleEventArg(obj);
        }
    }
}
