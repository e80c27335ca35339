package app.serialization.polymorphic;

/**
 * Exposes the serializer; serializer() always returns the single shared INSTANCE.
 */
public final class RateMessageCompanion {
    public final ki.b_2 serializer() {
        return RateMessageSerializer.INSTANCE;
    }
}
