/*
 * Decodes a v1/accounts account holding two connections, built from the shared Payloads fragments,
 * and checks fields at each nesting level. connection builds a full connection object and appends
 * a tail, so the two connections can differ in payment date and credit. service fills in the cost,
 * letting one payload cover both null and numeric costs.
 */
package app.connection.dto

import app.account2.AccountApiDto
import app.connection.Payloads.ADDRESS
import app.connection.Payloads.TARIFF_INFO
import app.connection.Payloads.info
import app.connection.apiJson
import ixlavio.IxlaVioApiDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import service2.ServiceApiDto

/** `v1/accounts`: an account with its connections, their tariff, macro services and address. */
class AccountConnectionsDecodingTest {
    private fun service(cost: String) =
        """{"id":6,"cost":$cost,"service_definition":{"id":3,"service_id":4,"name":"Static IP","description":null,"cost":150.0,"is_old":false}}"""

    /**
     * tail is inserted raw after daily_costs, so it must be one or more key:value pairs with no
     * leading comma.
     */
    private fun connection(id: Int, tail: String) =
        """{"id":$id,"user_id":2,"address_id":3,"account_id":4,"login":"u$id","tariff_id":5,"next_tariff_id":6,"create_date":1700000000000,""" +
            """"is_actived":true,"is_blocked":false,"tariff":{"tariff_info":$TARIFF_INFO,"tariff_macro_services":[{"macro_service_info":""" +
            """${info("internet")},"tariff_services":[${service("null")}],"abonent_services":[${service("120.5")}]}]},""" +
            """"macro_services":[{"macro_service_info":${info("24htv")},"services":[${service("null")}]}],"address":$ADDRESS,""" +
            """"full_cost":500.0,"daily_costs":16.5,$tail}"""

    @Test
    fun accountCarriesConnectionsWithTariffMacroServicesAndAddress() {
        val text = """{"id":4,"user_id":2,"balance":-10.5,"credit":0.0,"create_date":1700000000000,"name":"Home","can_use_qr":true,""" +
            """"connections":[${connection(1, """"recommended_payment_date":1700600000000""")},""" +
            """${connection(2, """"recommended_payment_date":null,"credit":300.0""")}],"full_cost":500.0}"""
        val account = apiJson.decodeFromString(AccountApiDto.Companion.serializer(), text) as AccountApiDto
        val (first, second) = account.connections.map { it as ConnectionApiDto }

        assertEquals(-10.5, account.balance, 0.0)
        assertEquals(listOf("u1", "u2"), listOf(first.login, second.login))
        // The payload key is_actived maps to isActive.
        assertEquals(listOf(true, false, 6L), listOf(first.isActive, first.isBlocked, first.nextTariffId))
        assertEquals("Home", first.tariff.info.name)
        val tariffMacro = first.tariff.macroServices.single() as TariffIxlaVioApiDto
        assertEquals("internet", tariffMacro.info.type)
        assertNull((tariffMacro.tariffServices.single() as ServiceApiDto).cost)
        // The payload's abonent_services list decodes into additionalServices.
        assertEquals(120.5, (tariffMacro.additionalServices.single() as ServiceApiDto).cost!!, 0.0)
        val macro = first.macroServices.single() as IxlaVioApiDto
        assertEquals("24htv", macro.info.type)
        assertEquals("Static IP", (macro.services.single() as ServiceApiDto).serviceDefinition.name)
        assertEquals("c", first.address.city.city)
        // recommended_payment_date maps to paymentDate, and the explicit null stays null.
        assertEquals(listOf(1700600000000L, null), listOf(first.paymentDate, second.paymentDate))
        // The first connection has no credit key and so decodes to the default, 0.0.
        assertEquals(listOf(0.0, 300.0), listOf(first.credit, second.credit))
    }
}
