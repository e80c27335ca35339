/*
 * Returns the single shared ChangeMacApiRequestSerializer rather than creating one per call.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class ChangeMacApiRequestCompanion {

    public final KSerializer<ChangeMacApiRequest> serializer() {
        return ChangeMacApiRequestSerializer.INSTANCE;
    }
}
