/*
 * Routes socket connection callbacks to WebSocket. Each instance is bound to one socket and one
 * kind, and call passes the raw argument array to the connect, disconnect or connect-error
 * handler.
 */
package ru.telvotia.esys.android.socketIo;

import emitter.SocketCallback;

public final class SocketListenerDispatch implements SocketCallback {
    public final int kind;
    public final WebSocket socket;

    public SocketListenerDispatch(WebSocket webSocket, int kind) {
        this.kind = kind;
        this.socket = webSocket;
    }

    @Override // emitter.SocketCallback
    public final void call(Object[] args) {
        // Any kind other than 0 or 1 is handled as a connect error.
        switch (this.kind) {
            case 0:
                WebSocket.handleConnect(this.socket, args);
                return;
            case 1:
                WebSocket.handleDisconnect(this.socket, args);
                return;
            default:
                WebSocket.handleConnectError(this.socket, args);
                return;
        }
    }
}
