/*
 * Hands out the ResponseDtoSerializer singleton as the KSerializer for ResponseDto.
 */
package blockdto;

import kotlinx.serialization.KSerializer;

public final class ResponseDtoCompanion {
    
    public ResponseDtoCompanion() {
        super();
    }
    
    public final KSerializer<blockdto.ResponseDto> serializer() {
        return ResponseDtoSerializer.INSTANCE;
    }
}
