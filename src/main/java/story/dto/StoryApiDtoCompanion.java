package story.dto;

import serialization.base.EncoderSerializer;

public final class StoryApiDtoCompanion {
    /**
     * Always returns the shared singleton, which holds the one descriptor for StoryApiDto.
     */
    public final EncoderSerializer serializer() {
        return StoryApiDtoSerializer.INSTANCE;
    }
}
