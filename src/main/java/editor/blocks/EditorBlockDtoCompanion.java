/*
 * Returns the polymorphic EditorBlockDto serializer, building it on the first call.
 */
package editor.blocks;

import kotlinx.serialization.KSerializer;

public final class EditorBlockDtoCompanion {
    public final KSerializer serializer() {
        return (KSerializer) EditorBlockDto.lazySerializer.getValue();
    }
}
