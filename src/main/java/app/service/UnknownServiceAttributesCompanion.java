/*
 * Exposes the singleton serializer for UnknownServiceAttributesApiDto, typed as KSerializer of
 * that class.
 */
package app.service;

import kotlinx.serialization.KSerializer;

public final class UnknownServiceAttributesCompanion {
    public final KSerializer<UnknownServiceAttributesApiDto> serializer() {
        return UnknownServiceAttributesSerializer.instance;
    }
}
