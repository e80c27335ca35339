/*
 * Exposes one shared instance whose serializer method returns StatementPolymorphicSerializer, the
 * serializer that MessageDataApiDto declares for its implementations.
 */
package app.serialization.polymorphic;

import kotlinx.serialization.KSerializer;

public final class MessageCompanion {
        public static final MessageCompanion INSTANCE = new MessageCompanion();

        public final KSerializer<MessageDataApiDto> serializer() {
            return StatementPolymorphicSerializer.INSTANCE;
        }
    }
