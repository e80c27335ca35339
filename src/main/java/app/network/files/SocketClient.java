/*
 * Abstract base for a socket client. Subclasses supply connect, disconnect and sendMessage. This
 * class owns two shared state holders, created once in the constructor, and exposes each one both
 * directly and through a FlowWrapper.
 */
package app.network.files;

import java.util.List;

import jn.SocketConnectionState;
import data.flow.FlowWrapper;
import ue.Continuation;
import app.flow.sharing.m0_2;

public abstract class SocketClient {
    private final m0_2 inputMessages;
    private final FlowWrapper listenMessages;
    private final m0_2 socketConnection;
    private final FlowWrapper socketState;

    public SocketClient() {
        // The message holder starts from null and the connection holder from
        // SocketConnectionState.WAITING. Each getter returns the same instance for the object's
        // whole lifetime.
        m0_2 messages = vh.l_2.b(null);
        this.inputMessages = messages;
        m0_2 connection = vh.l_2.b(SocketConnectionState.WAITING);
        this.socketConnection = connection;
        this.listenMessages = new FlowWrapper(messages);
        this.socketState = new FlowWrapper(connection);
    }

    public abstract Object connect(List list, List list2, Continuation continuation);

    public abstract Object disconnect(Continuation continuation);

    public final m0_2 getInputMessages() {
        return this.inputMessages;
    }

    public final FlowWrapper getListenMessages() {
        return this.listenMessages;
    }

    public final m0_2 getSocketConnection() {
        return this.socketConnection;
    }

    public final FlowWrapper getSocketState() {
        return this.socketState;
    }

    public abstract Object sendMessage(String str, String str2, Continuation continuation);
}
