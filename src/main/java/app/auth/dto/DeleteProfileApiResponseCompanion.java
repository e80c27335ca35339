/*
 * Returns the shared DeleteProfileApiResponseSerializer instance, used as the serializer for
 * DeleteProfileApiResponse.
 */
package app.auth.dto;

import kotlinx.serialization.KSerializer;

public final class DeleteProfileApiResponseCompanion {

    public final KSerializer serializer() {
        return DeleteProfileApiResponseSerializer.instance;
    }

}
