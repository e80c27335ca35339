/*
 * Holds one shared content-polymorphic serializer for EJBlockDto, built once during static
 * initialization over a fixed array of block serializers. Decoding looks at the parsed JSON tree
 * first and then hands the whole element to the chosen serializer; serializer() only returns that
 * one instance.
 */
package blockdto;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonContentPolymorphicSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

/**
 * Serializer of EJBlockDto: the block whose serial name equals the JSON's "type" reads it; a block
 * of any other type reads as EJUnknownBlockDto.
 */
public final class EJBlockDtoCompanion {
    public static final EJBlockDtoCompanion INSTANCE = new EJBlockDtoCompanion();
    private static final KSerializer[] blocks = {EJDelimiterBlockDtoSerializer.INSTANCE, EJExpandableBlockDtoSerializer.INSTANCE, EJHeaderBlockDtoSerializer.INSTANCE, EJImageBlockDtoSerializer.INSTANCE, EJListBlockDtoSerializer.INSTANCE, ParagraphBlockDtoSerializer.INSTANCE, RawHtmlBlockDtoSerializer.INSTANCE};
    private static final KSerializer<EJBlockDto> serializer = new JsonContentPolymorphicSerializer<EJBlockDto>(Reflection.getOrCreateKotlinClass(EJBlockDto.class)) {
        @Override
        protected DeserializationStrategy<EJBlockDto> selectDeserializer(JsonElement element) {
            // getJsonObject throws when the element is not a JSON object, so a block given as an
            // array or a primitive fails instead of falling back to the unknown block.
            JsonElement type = JsonElementKt.getJsonObject(element).get("type");
            // A missing "type" leaves name null, and equals(null) is false for every serial name,
            // so such a block reads as EJUnknownBlockDto.
            String name = type == null ? null : JsonElementKt.getJsonPrimitive(type).getContent();
            for (KSerializer block : blocks) {
                if (block.getDescriptor().getSerialName().equals(name)) {
                    return block;
                }
            }
            return EJUnknownBlockDtoSerializer.INSTANCE;
        }
    };

    public final KSerializer<EJBlockDto> serializer() {
        return serializer;
    }
}
