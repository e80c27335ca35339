package app.serialization.polymorphic;

import hf.i0_2;

/**
 * Payload carrying only the id and type from MessageDataApiDto.
 */
@ki.h_2
public final class UnknownMessageDataApiDto implements MessageDataApiDto {
    public static final UnknownMessageCompanion Companion = new UnknownMessageCompanion();

    public final String id;

    public final String type;

    // Used by the serializer; seen holds one bit per decoded field, all of which are required.
    public UnknownMessageDataApiDto(int seen, String id, String type) {
        // 3 covers bits 0 and 1, for id and type; if either is missing, construction fails here.
        if (3 != (seen & 3)) {
            i0_2.D1(seen, 3, UnknownMessageSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.type = type;
    }

    @Override // app.serialization.polymorphic.MessageDataApiDto
    public final String getId() {
        return this.id;
    }

    @Override // app.serialization.polymorphic.MessageDataApiDto
    public final String getType() {
        return this.type;
    }

    /**
     * Only id goes through td.a_2.p; type is stored as given.
     */
    public UnknownMessageDataApiDto(String id, String type) {
        td.a_2.p(id, "id");
        this.id = id;
        this.type = type;
    }
}
