/*
 * Contract for reporting a named event through one sendEvent call.
 */
package events;

public interface EventSender {
    void sendEvent(String eventName);
}
