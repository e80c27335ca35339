package app.serialization.polymorphic;

/**
 * Exposes the serializer; serializer() always returns the single shared INSTANCE.
 */
public final class TextMessageCompanion {
    public final ki.b_2 serializer() {
        return TextMessageSerializer.INSTANCE;
    }
}
