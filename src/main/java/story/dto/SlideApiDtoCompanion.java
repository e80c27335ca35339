package story.dto;

public final class SlideApiDtoCompanion {
    /**
     * Returns the shared serializer. No new instance is made per call.
     */
    public final ki.b_2 serializer() {
        return SlideApiDtoSerializer.INSTANCE;
    }
}
