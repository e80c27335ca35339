/*
 * Gives callers the singleton ActionButtonApiDtoSerializer through serializer() and keeps no state
 * of its own.
 */
package api.dto;

import kotlinx.serialization.KSerializer;

public final class ActionButtonApiDtoCompanion {
    public ActionButtonApiDtoCompanion() {
        super();
    }

    public final KSerializer serializer() {
        return ActionButtonApiDtoSerializer.instance;
    }
}
