/*
 * Common contract for editor block wrappers: each implementation returns its payload from getData.
 */
package blockdto;

import kotlinx.serialization.Serializable;

import editor.blocks.EditorBlockDto;

@Serializable
public interface EJBlockDto {
    public static final EJBlockDtoCompanion Companion = EJBlockDtoCompanion.INSTANCE;

    EditorBlockDto getData();
}
