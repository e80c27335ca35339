/*
 * Holds one ChatMessageQueries reference, set once by the constructor in a public final field.
 */
package app.holder;

import chatdb.ChatMessageQueries;

public final class ServiceHolder {

    public final ChatMessageQueries service;

    public ServiceHolder(final ChatMessageQueries service) {
        this.service = service;
    }

}
