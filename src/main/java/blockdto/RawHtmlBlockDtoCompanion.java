/*
 * Gives callers the shared RawHtmlBlockDtoSerializer singleton as the KSerializer for
 * EJRawHtmlBlockDto.
 */
package blockdto;

import kotlinx.serialization.KSerializer;

public final class RawHtmlBlockDtoCompanion {
    
    public RawHtmlBlockDtoCompanion() {
        super();
    }
    
    public final KSerializer<blockdto.EJRawHtmlBlockDto> serializer() {
        return RawHtmlBlockDtoSerializer.INSTANCE;
    }
}
