/*
 * Shared test fixtures. apiJson is a Json with the app's API flags and a fallback deserializer for
 * unrecognized macro-service attribute types. Payloads holds JSON fragments that decoding tests
 * splice into larger documents: ADDRESS embeds CITY, and the functions build service info,
 * definition and extension objects from given pieces.
 */
package app.connection

import app.dto.ixlavio.IxlaVioAttributesApiDto
import app.dto.ixlavio.UnknownIxlaVioAttributesApiDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * The settings of the app's API Json (ClientConfigurator id 0), with the default deserializer the app
 * registers for unknown macro-service attributes.
 */
internal val apiJson = Json {
    ignoreUnknownKeys = true
    // With coerceInputValues on, a null for a non-nullable field that has a default decodes as
    // that default, as does an unknown enum value.
    coerceInputValues = true
    isLenient = true
    encodeDefaults = true
    serializersModule = SerializersModule {
        // Attribute objects whose discriminator matches no registered subclass decode as
        // UnknownIxlaVioAttributesApiDto instead of failing.
        polymorphic(IxlaVioAttributesApiDto::class) { defaultDeserializer { UnknownIxlaVioAttributesApiDto.Companion.serializer() } }
    }
}

/** Payload pieces shared by the decoding tests (field names as the backend sends them). */
internal object Payloads {
    const val CITY = """{"id":1,"city":"c","city_full":"cf","code":"01","name":"n"}"""
    const val ADDRESS = """{"id":3,"user_id":2,"type_id":1,"street":"Main","number":"1","fraction":"","block":"","building":"",""" +
        """"level":2,"enter":1,"flat_office":"5","region_id":7,"search_text":"Main 1","city":$CITY}"""
    const val TARIFF_INFO = """{"id":1,"tariff_id":5,"name":"Home","description":"d","cost":500.0,"speed_day_in":100,""" +
        """"speed_night_in":null,"extension":{"id":1,"tariff_id":5,"name":"x","description":"y"}}"""
    const val IMAGE = """{"media_type":"image","id":11,"name":"b.png","created_at":1,"updated_at":null,"format":"png","created_by":1,""" +
        """"updated_by":null,"content":{"type":"photo","attributes":{"filename":"b.png","content_type":"image/png","content_path":"/f/b.png"}}}"""

    fun info(type: String) = """{"id":1,"type":"$type","group":"default"}"""

    /**
     * With no argument the object ends right after params. Otherwise ,"extension":<text> is
     * inserted before the closing brace, so definition("{}") ends with
     * {"pack_id":9},"extension":{}}.
     */
    fun definition(extension: String? = null) = """{"id":3,"service_id":4,"name":"TV","description":null,"cost":10.0,"is_old":false,""" +
        """"service_type":1,"params":{"pack_id":9}${extension?.let { ""","extension":$it""" } ?: ""}}"""

    fun extension(attributes: String) =
        """{"id":1,"title":"t","description":null,"service_id":4,"created_by":1,"service_type":"s","attributes":$attributes}"""
}
