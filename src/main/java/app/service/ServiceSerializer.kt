/*
 * Converts service attribute objects to and from JSON, and only through the Json format. On
 * reading, it picks the concrete subtype from the "service_type" field and decodes the whole
 * object with that subtype's serializer. On writing, it encodes each subtype with its own
 * serializer.
 */
package app.service

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ServiceSerializer : KSerializer<ServiceAttributesApiDto> {

    /**
     * Describes one optional string element, "service_type", and is named after the class's
     * toString text.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            ServiceAttributesApiDto::class.toString(),
        ) { element("service_type", String.serializer().descriptor, isOptional = true) }

    override fun deserialize(decoder: Decoder): ServiceAttributesApiDto {
        // Any decoder other than JsonDecoder fails here with IllegalArgumentException.
        require(decoder is JsonDecoder)
        // A JSON value that is not an object fails this cast with ClassCastException.
        val element = decoder.decodeJsonElement() as JsonObject

        // The concrete type is chosen by "service_type"; a missing or unknown value falls back to the unknown type.
        val jsonObject = element.jsonObject
        // A non-primitive "service_type" makes jsonPrimitive throw, and a JSON null gives the
        // content "null", which falls to the else branch.
        val serviceType = jsonObject.get("service_type")?.let { it.jsonPrimitive.content }
        // Matching ignores case through Locale.ROOT, for example "General" becomes "general" and
        // picks the general type.
        return when (serviceType?.lowercase(Locale.ROOT)) {
            "zaltarex_online_cinema" -> {
                decoder.json.decodeFromJsonElement(ZaltarexOnlineCinemaServiceAttributesApiDto.Companion.serializer(), element)
            }

            "zaltarex_tv_packet" -> {
                decoder.json.decodeFromJsonElement(ZaltarexTvPacketServiceAttributesApiDto.Companion.serializer(), element)
            }

            "general" -> {
                decoder.json.decodeFromJsonElement(GeneralServiceAttributesApiDto.Companion.serializer(), element)
            }

            // Without "service_type" there is no type name to read, so the unknown type holds none.
            null -> UnknownServiceAttributesApiDto(1, null)

            else -> decoder.json.decodeFromJsonElement(UnknownServiceAttributesApiDto.Companion.serializer(), element)
        }
    }

    /**
     * Each subtype's serializer writes only that subtype's fields, and nothing here adds
     * "service_type".
     */
    override fun serialize(encoder: Encoder, value: ServiceAttributesApiDto) {
        // Writing needs a JsonEncoder, just as reading needs a JsonDecoder.
        require(encoder is JsonEncoder)
        // The when has no else branch and still compiles as an expression, so these branches cover
        // every subtype.
        encoder.encodeJsonElement(
            when (value) {
                is ZaltarexOnlineCinemaServiceAttributesApiDto -> {
                    encoder.json.encodeToJsonElement(ZaltarexOnlineCinemaServiceAttributesApiDto.Companion.serializer(), value)
                }

                is ZaltarexTvPacketServiceAttributesApiDto -> {
                    encoder.json.encodeToJsonElement(ZaltarexTvPacketServiceAttributesApiDto.Companion.serializer(), value)
                }

                is GeneralServiceAttributesApiDto -> {
                    encoder.json.encodeToJsonElement(GeneralServiceAttributesApiDto.Companion.serializer(), value)
                }

                is CaTVServiceAttributesApiDto -> {
                    encoder.json.encodeToJsonElement(CaTVServiceAttributesApiDto.Companion.serializer(), value)
                }

                is UnknownServiceAttributesApiDto -> {
                    encoder.json.encodeToJsonElement(UnknownServiceAttributesApiDto.Companion.serializer(), value)
                }
            }
        )
    }
}
