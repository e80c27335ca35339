/*
 * Checks that CompositeScope's mapping methods turn decoded API DTOs into the models the screens
 * read, with one test each for a connection, connection details, a user profile, and a promo plus
 * a discount. Each test builds its JSON as a string, using fragments from Payloads such as
 * TARIFF_INFO, ADDRESS and info(...). It decodes the string with the shared apiJson, passes the
 * DTO to a mapper method and compares fields of the result. The mapper graph is wired by hand, so
 * a changed constructor in any collaborator fails here first. The class fields form one graph that
 * the first and last tests reuse, while the other tests build their own.
 */
package app.scope

import android.support.v4.media.d_2
import app.connection.Payloads.ADDRESS
import app.connection.Payloads.TARIFF_INFO
import app.connection.Payloads.definition
import app.connection.Payloads.extension
import app.connection.Payloads.info
import app.connection.apiJson
import app.connection.dto.ConnectionApiDto
import app.connection.dto2.ConnectionDetailsApiDto
import app.holder2.ChatMessageMapper
import app.holder2.MultiTypeHolder
import app.holder2.ReportBuilder
import app.logging.ErrorReporter
import app.mapper.ServiceMapper
import app.mapper2.CityMapper
import app.mapper2.CityResponseMapper
import app.mapping.StatementMapper
import app.mapping.macro.IxlaVioInfoMapper
import app.mapping.phone.PhoneNumberMapper
import app.profile.dto.UserProfileApiDto
import app.service.model.GeneralServiceAttributes
import app.services.IxlaVioDetails
import app.services.TariffIxlaVioDetails
import billing.DiscountType
import discountdto.DiscountApiDto
import factory.ObjectFactory
import macro.IxlaVio
import macro.IxlaVioType
import mapper.ContactMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import profile.model.Contact
import profile.model.Email
import promo.PromoType
import promodto.PromoApiDto
import service.ServiceSource
import service.attributes.InternetIxlaVioAttributes
import servicedetailsmapping.ServiceDefinitionMapper
import servicedetailsmapping.ServiceDetailsMapper
import servicemapping.ServiceInfoMapper

/** The mapper kinds of CompositeScope, from the decoded API JSON to the models the screens read. */
class CompositeScopeTest {
    /**
     * IxlaVioInfoMapper gets a reporter whose four methods all return Unit, so anything it reports
     * is dropped and only the assertions decide the outcome.
     */
    private val infoMapper = IxlaVioInfoMapper(object : ErrorReporter {
        override fun captureException(throwable: Throwable) = Unit
        override fun captureMessage(message: String) = Unit
        override fun sendRemoteLogData(logData: app.logging.RemoteLogData, data: MutableMap<Any?, Any?>) = Unit
        override fun setLoggingUserData(id: Long, text: String, data: MutableMap<Any?, Any?>) = Unit
    })
    /**
     * One ServiceMapper instance is shared by the ChatMessageMapper inside tariffMapper and by the
     * MultiTypeHolder passed to connections.
     */
    private val serviceMapper = ServiceMapper(ServiceInfoMapper())
    /**
     * The two mappers are set through apply right after construction, and Kotlin initialises
     * properties in declaration order, so this field must stay above the connections field that
     * takes it.
     */
    private val tariffMapper = ReportBuilder().apply {
        tariffInfoMapper = ObjectFactory(20)
        ixlaVioMapper = ChatMessageMapper(infoMapper, serviceMapper)
    }
    /**
     * infoMapper, serviceMapper and tariffMapper are already initialised here; promoAndDiscount
     * also passes this instance as an argument to another CompositeScope.
     */
    private val connections = CompositeScope(tariffMapper, MultiTypeHolder(infoMapper, serviceMapper), CityResponseMapper(CityMapper()))

    /**
     * The payload has exactly one tariff macro service (internet) and one own macro service
     * (24htv), so the test reads each list with single(), which would throw on a second entry.
     * Dates are epoch milliseconds and decode as Long.
     */
    private val connectionJson =
        """{"id":1,"user_id":2,"address_id":3,"account_id":4,"login":"u1","tariff_id":5,"next_tariff_id":6,"create_date":1700000000000,""" +
            """"is_actived":true,"is_blocked":false,"tariff":{"tariff_info":$TARIFF_INFO,"tariff_macro_services":[{"macro_service_info":""" +
            """${info("internet")},"tariff_services":[],"abonent_services":[]}]},"macro_services":[{"macro_service_info":${info("24htv")},""" +
            """"services":[]}],"address":$ADDRESS,"full_cost":500.0,"daily_costs":16.5,"recommended_payment_date":1700600000000,"credit":300.0}"""

    /**
     * Scalars are packed into two lists so that one assertEquals shows every mismatch at once.
     * Both lists must keep the same field order; for example, the JSON key is_actived with value
     * true lands in isActive.
     */
    @Test
    fun connectionOfAnAccountWithItsTariffMacroServicesAndAddress() {
        // Decoding through apiJson comes first, so a DTO key that no longer matches fails here
        // with a serialization error rather than at an assertion.
        val c = connections.mapConnection(apiJson.decodeFromString(ConnectionApiDto.Companion.serializer(), connectionJson))
        assertEquals(listOf(1L, 2L, 3L, 4L, "u1", 5L, 6L, 1700000000000L, true, false),
            listOf(c.id, c.userId, c.addressId, c.accountId, c.login, c.tariffId, c.nextTariffId, c.createDate, c.isActive, c.isBlocked))
        // The model names differ from the JSON keys: daily_costs 16.5 becomes dailyCost, and
        // recommended_payment_date becomes paymentDate.
        assertEquals(listOf(500.0, 16.5, 1700600000000L, 300.0), listOf(c.fullCost, c.dailyCost, c.paymentDate, c.credit))
        assertEquals("Home", c.tariff.info.name)
        // The macro service type follows the type passed to info(...): "internet" gives
        // IxlaVioType.INTERNET here, and "24htv" gives TV24H on the next line.
        assertEquals(IxlaVioType.INTERNET, (c.tariff.macroServices.single() as app.model.connection.TariffIxlaVio).info.type)
        assertEquals(IxlaVioType.TV24H, (c.macroServices.single() as IxlaVio).info.type)
        // streetCode comes from the shared ADDRESS fragment, not from this test's JSON.
        assertEquals("Main", c.address.streetCode)
    }

    /**
     * A second CompositeScope is built for the details and nested as the second argument of the
     * outer scope, while the tariff builder reuses infoMapper, serviceDetails and
     * attributesMapper, so the same instances serve both paths.
     */
    @Test
    fun connectionDetailsWithServiceDefinitionsAttributesAndTariffMacroServices() {
        val attributesMapper = d_2()
        val serviceDetails = ServiceDetailsMapper(ServiceDefinitionMapper())
        val details = CompositeScope(infoMapper, serviceDetails, attributesMapper)
        val tariff = ReportBuilder().apply {
            tariffInfoMapper = ObjectFactory(20)
            ixlaVioMapper = profilemapping.DtoMapper(infoMapper, serviceDetails, attributesMapper)
        }
        // service_type general picks the attributes class, which is asserted below as
        // GeneralServiceAttributes with text Fast.
        val general = """{"service_type":"general","banner":null,"cover":null,"text":"Fast"}"""
        // The same service, id 8 with cost 99.0, is placed both in the tariff's tariff_services
        // and in the macro service's services, so both mapping paths can be checked against one
        // value.
        val service = """{"id":8,"cost":99.0,"service_definition":${definition(extension(general))}}"""
        // Unlike the first payload, next_tariff_id equals tariff_id, and only the own macro
        // service carries internet attributes. The tariff macro service has none, and abonent
        // service 9 has is_connected false.
        val json = """{"id":1,"user_id":2,"address_id":3,"account_id":4,"login":"u1","tariff_id":5,"next_tariff_id":5,"create_date":1700000000000,""" +
            """"tariff":{"tariff_info":$TARIFF_INFO,"tariff_macro_services":[{"macro_service_info":${info("internet")},"tariff_services":[$service],""" +
            """"abonent_services":[{"id":9,"cost":5.0,"is_connected":false,"service_definition":${definition()}}]}]},"macro_services":[""" +
            """{"macro_service_info":${info("internet")},"services":[$service],"attributes":{"type":"internet","speed_day":100,"speed_night":200,""" +
            """"network_cards":[]}}],"address":$ADDRESS,"full_cost":500.0,"daily_costs":16.5}"""
        val account = CompositeScope(tariff, details, CityResponseMapper(CityMapper()))
            .mapConnectionDetails(apiJson.decodeFromString(ConnectionDetailsApiDto.Companion.serializer(), json))

        val macro = account.services.single() as IxlaVioDetails
        val source = macro.services.single() as ServiceSource
        // id 8 and cost 99.0 come from the service JSON above, while definition id 3 and packId 9
        // come from the definition(...) fragment in Payloads.
        assertEquals(listOf(8L, 99.0, 3L, 9L), listOf(source.id, source.cost, source.definition.id, source.definition.packId))
        assertEquals("Fast", (source.definition.extension!!.attributes as GeneralServiceAttributes).text)
        // speed_day 100 reaches speedDay; speed_night 200 is decoded but not asserted.
        assertEquals(100, (macro.attributes as InternetIxlaVioAttributes).speedDay)
        // billingInfo carries the tariff side of the details, mapped by the ixlaVioMapper set on
        // the tariff builder.
        val tariffMacro = account.billingInfo.macroServices.single() as TariffIxlaVioDetails
        assertEquals(8L, (tariffMacro.tariffServices.single() as ServiceSource).id)
        // abonent_services become additionalServices, and is_connected false becomes connected
        // false.
        assertEquals(listOf(9L, false), (tariffMacro.additionalServices.single() as service.ServiceItem).let { listOf(it.id, it.connected) })
        // The tariff macro service JSON has no attributes key, so the mapped attributes stay null.
        assertNull(tariffMacro.attributes)
    }

    /**
     * The same phone object is used both as the contact and as main_phone, so after mapping the
     * two must compare equal.
     */
    @Test
    fun profileWithContactsEmailsAndMainPhone() {
        // The flags is_alert true, is_2fa false and another_routing true map in that order to
        // forMailing, forAuth and forwardingEnabled, as asserted below.
        val phone = """{"id":1,"user_id":2,"phone":{"extension":"7","phone_number":"9001234567"},"is_alert":true,"is_2fa":false,"another_routing":true}"""
        val json = """{"id":2,"user_id":5,"create_date":1700000000000,"is_juridical":false,"name":"Ann","passport":null,"birthday":null,""" +
            """"contacts":[$phone],"emails":[{"id":3,"user_id":2,"email":"a@b.c","is_alert":false}],"main_phone":$phone,"avatar":null}"""
        val profile = CompositeScope(profilemapping.DtoMapper(), ContactMapper(PhoneNumberMapper(), 2), Any())
            .mapUserProfile(apiJson.decodeFromString(UserProfileApiDto.Companion.serializer(), json) as UserProfileApiDto)

        assertEquals(listOf(2L, 5L, 1700000000000L, false, "Ann"), listOf(profile.id, profile.userId, profile.createDate, profile.isJuridical, profile.name))
        val contact = profile.contacts.single() as Contact
        assertEquals(listOf(1L, 2L, "9001234567", true, false, true),
            listOf(contact.id, contact.userId, contact.phoneNumber.number, contact.forMailing, contact.forAuth, contact.forwardingEnabled))
        assertEquals(contact, profile.mainPhone)
        // Email is compared as a whole value, so this relies on Email's equals covering id 3, user
        // id 2, the address and the alert flag.
        assertEquals(Email(3, 2, "a@b.c", false), profile.emails.single())
        assertNull(profile.passport)
    }

    /**
     * The promo type discount maps to PromoType.DISCOUNT, the subtitle becomes name, description
     * becomes shortDesc, and amount 299.0 becomes attributes.cost.
     */
    @Test
    fun promoAndDiscount() {
        val promoJson = """{"id":71,"title":"all","subtitle":"Cinema free","type":"discount","description":"A month free","content":null,""" +
            """"discount":{"amount":299.0,"description":100.0},"start_date":1,"end_date":null,"active":true,"image":null,"preview_image":null}"""
        val promo = CompositeScope(Any(), app.dependencies.EditorDocumentMapper(app.dependencies.OfficeDependencies(null, null, null, null, null, null, null)), StatementMapper())
            .mapPromo(apiJson.decodeFromString(PromoApiDto.serializer(), promoJson))
        // image is null, so banner is expected to be null.
        assertEquals(listOf(71L, PromoType.DISCOUNT, "Cinema free", "A month free", 299.0, 100.0, null),
            listOf(promo.id, promo.promoType, promo.name, promo.shortDesc, promo.attributes.cost, promo.attributes.discount, promo.banner))

        // The value 10.0 is asserted as 10f, so the model holds a Float and a Double would not
        // compare equal inside the list. Type promotion gives DiscountType.PROMOTION, name TV
        // comes from the nested service, and catv gives IxlaVioType.CATV.
        val discountJson = """{"id":5,"value":10.0,"expires_at":null,"type":"promotion","service":{"id":3,"service_id":4,"name":"TV",""" +
            """"description":null,"cost":10.0,"is_old":false},"connection":null,"macro_service":${info("catv")}}"""
        val discount = CompositeScope(ServiceInfoMapper(), connections, infoMapper)
            .mapDiscount(apiJson.decodeFromString(DiscountApiDto.serializer(), discountJson))
        assertEquals(listOf(5L, 10f, DiscountType.PROMOTION, "TV", IxlaVioType.CATV),
            listOf(discount.id, discount.discount, discount.discountType, discount.service.name, discount.ixlaVioInfo.type))
    }
}
