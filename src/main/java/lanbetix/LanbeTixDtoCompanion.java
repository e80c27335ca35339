/*
 * Returns the single shared LanbeTixDtoSerializer instance through serializer().
 */
package lanbetix;

import kotlinx.serialization.KSerializer;

public final class LanbeTixDtoCompanion {
    public final KSerializer serializer() {
        return LanbeTixDtoSerializer.instance;
    }
}
