/*
 * Hands out the single StoryApiDtoSerializer instance for StoryApiDto.
 */
package story.dto;

import kotlinx.serialization.KSerializer;

public final class StoryApiDtoCompanion {
    public final KSerializer serializer() {
        return StoryApiDtoSerializer.INSTANCE;
    }
}
