package factory

import app.connection.apiJson
import app.connection.dto.TariffInfoApiDto
import app.model.connection.TariffInfo
import org.junit.Assert.assertEquals
import org.junit.Test

/** The tariff info of a connection, as the account and tariff screens read it. */
class ObjectFactoryTest {
    private fun map(json: String) =
        ObjectFactory.mapTariffInfo(apiJson.decodeFromString(TariffInfoApiDto.Companion.serializer(), json))

    @Test
    fun tariffInfoFromApi() {
        assertEquals(
            TariffInfo(3, 30, "Home 100", "fiber", 550.0, 100, 200, null),
            map("""{"id":3,"tariff_id":30,"name":"Home 100","description":"fiber","cost":550.0,"speed_day_in":100,"speed_night_in":200,"extension":null}"""),
        )
        // null description and speeds stay null
        assertEquals(
            TariffInfo(4, 40, "TV", null, 0.0, null, null, null),
            map("""{"id":4,"tariff_id":40,"name":"TV","description":null,"cost":0,"speed_day_in":null,"speed_night_in":null,"extension":null}"""),
        )
    }
}
