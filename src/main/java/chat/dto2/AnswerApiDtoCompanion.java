/*
 * Returns the shared AnswerApiDtoSerializer instance as AnswerApiDto's serializer.
 */
package chat.dto2;

import kotlinx.serialization.KSerializer;

public final class AnswerApiDtoCompanion {
    public final KSerializer serializer() {
        return AnswerApiDtoSerializer.INSTANCE;
    }
}
