package editor.blocks;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;

import providers.IndexedProvider;

import serial.EncoderSerializer;
import serial.Serializable;

import logging.impl.LazyKt;

@Serializable
public final class EJUnknownDto extends EditorBlockDto {
    public static final EJUnknownDto INSTANCE = new EJUnknownDto();
    /**
     * Built on first use; PUBLICATION mode may run the provider on several threads but keeps one
     * value.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new IndexedProvider(29));

    public EJUnknownDto() {
        super(0);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof EJUnknownDto);
    }

    @Override
    public final int hashCode() {
        return 1074775013;
    }

    public final EncoderSerializer serializer() {
        return (EncoderSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "EJUnknownDto";
    }
}
