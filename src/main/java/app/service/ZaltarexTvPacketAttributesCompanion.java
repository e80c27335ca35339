package app.service;

/**
 * Returns the shared serializer singleton, so callers always get one descriptor.
 */
public final class ZaltarexTvPacketAttributesCompanion {
    public final ki.b_2 serializer() {
        return ZaltarexTvPacketAttributesSerializer.instance;
    }
}
