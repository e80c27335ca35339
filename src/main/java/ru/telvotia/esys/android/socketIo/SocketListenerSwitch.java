/*
 * Binds a socket and an event name so that one callback registration forwards that event's
 * argument array to WebSocket, either as a normal event or as an error event depending on kind.
 */
package ru.telvotia.esys.android.socketIo;

import emitter.SocketCallback;

public final class SocketListenerSwitch implements SocketCallback {
    public final int kind;
    public final WebSocket socket;
    public final String event;

    public SocketListenerSwitch(WebSocket webSocket, String event, int kind) {
        this.kind = kind;
        this.socket = webSocket;
        this.event = event;
    }

    @Override // emitter.SocketCallback
    public final void call(Object[] args) {
        // The event name is fixed at construction and passed through untouched, so every call from
        // one instance reports the same event name.
        switch (this.kind) {
            case 0:
                WebSocket.handleEvent(this.socket, this.event, args);
                return;
            default:
                WebSocket.handleErrorEvent(this.socket, this.event, args);
                return;
        }
    }
}
