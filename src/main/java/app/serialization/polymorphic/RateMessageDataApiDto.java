/*
 * Holds a message that carries an integer rate alongside its id and type, encoded by
 * RateMessageSerializer. The decoding constructor requires all three elements, while the direct
 * constructor only checks id for null.
 */
package app.serialization.polymorphic;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class RateMessageDataApiDto implements MessageDataApiDto {
    public static final RateMessageCompanion Companion = new RateMessageCompanion();

    public final String id;

    public final String type;

    public final int rate;

    // Used by the serializer; seen holds one bit per decoded field, all of which are required.
    public RateMessageDataApiDto(int seen, String id, String type, int rate) {
        // 7 sets bits 0 to 2. Input without rate gives seen 3, and 3 & 7 differs from 7, so the
        // missing-field exception is thrown.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, RateMessageSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.type = type;
        this.rate = rate;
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
     * Throws if id is null; type may be null.
     */
    public RateMessageDataApiDto(String id, String type, int rate) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.type = type;
        this.rate = rate;
    }
}
