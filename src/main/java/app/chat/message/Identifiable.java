/*
 * Contract for values that expose a string id by which they are identified.
 */
package app.chat.message;

public interface Identifiable {
    String getId();
}
