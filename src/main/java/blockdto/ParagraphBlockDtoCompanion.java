/*
 * Gives callers the shared ParagraphBlockDtoSerializer singleton as the KSerializer for
 * EJParagraphBlockDto.
 */
package blockdto;

import kotlinx.serialization.KSerializer;

public final class ParagraphBlockDtoCompanion {
    
    public ParagraphBlockDtoCompanion() {
        super();
    }
    
    public final KSerializer<blockdto.EJParagraphBlockDto> serializer() {
        return ParagraphBlockDtoSerializer.INSTANCE;
    }
}
