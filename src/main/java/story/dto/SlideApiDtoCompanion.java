/*
 * Returns the single SlideApiDtoSerializer instance as this type's serializer.
 */
package story.dto;

import kotlinx.serialization.KSerializer;

public final class SlideApiDtoCompanion {
    public final KSerializer serializer() {
        return SlideApiDtoSerializer.INSTANCE;
    }
}
