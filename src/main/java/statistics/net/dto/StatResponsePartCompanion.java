package statistics.net.dto;

public final class StatResponsePartCompanion {
    /**
     * Returns the single shared serializer instance on every call.
     */
    public final ki.b_2 serializer() {
        return StatResponsePartSerializer.INSTANCE;
    }
}
