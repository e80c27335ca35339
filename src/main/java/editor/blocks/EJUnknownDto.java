/*
 * A data-free block kept as one shared instance. Any EJUnknownDto equals any other, the hash is a
 * fixed constant, and the object serializer is created lazily the first time serializer() is
 * called.
 */
package editor.blocks;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class EJUnknownDto extends EditorBlockDto {
    public static final EJUnknownDto INSTANCE = new EJUnknownDto();
    /**
     * PUBLICATION mode lets concurrent first calls each run the initializer, but only one result
     * is published and kept.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("ru.telvotia.esys.shared.editor.js.net.dto.dataDto.EJUnknownDto", INSTANCE, new Annotation[0]));

    public EJUnknownDto() {
        super(0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by type only, which keeps it consistent with the constant hash below.
        return this == obj || (obj instanceof EJUnknownDto);
    }

    @Override
    public final int hashCode() {
        return 1074775013;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "EJUnknownDto";
    }
}
