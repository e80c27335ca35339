/*
 * Exposes BannerApiDtoSerializer.INSTANCE as the serializer for BannerApiDto.
 */
package app.banner2;

import kotlinx.serialization.KSerializer;

public final class BannerApiDtoCompanion {
    public final KSerializer serializer() {
        return BannerApiDtoSerializer.INSTANCE;
    }
}
