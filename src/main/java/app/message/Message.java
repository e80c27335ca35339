/*
 * Common contract of every chat message kind: an id and a MessageType.
 */
package app.message;

import chat.MessageType;

public interface Message {

    String getId();

    MessageType getType();
}
