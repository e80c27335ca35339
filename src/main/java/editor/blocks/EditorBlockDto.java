/*
 * Abstract base for editor block data such as EJHeaderDto, EJImageDto and EJDelimiterDto. Its
 * serializer is polymorphic, so the concrete subtype decides the serialized shape.
 */
package editor.blocks;

import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import java.lang.annotation.Annotation;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@Serializable
public abstract class EditorBlockDto {

    public static final EditorBlockDtoCompanion Companion;
    public static final Lazy lazySerializer;

    static {
        EditorBlockDtoCompanion editorBlockDtoCompanion = new EditorBlockDtoCompanion();
        Companion = editorBlockDtoCompanion;
        // Built on first access. In PUBLICATION mode racing threads may each build one, but only
        // the first stored value is kept.
        lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(EditorBlockDto.class), new Annotation[0]));
    }

    public EditorBlockDto() {
    }

    public EditorBlockDto(int seenFields) {
    }
}
