package connection.detail.di

import android.support.v4.media.d_2
import app.holder2.MultiTypeHolder
import app.holder2.ReportBuilder
import app.mapping.macro.IxlaVioInfoMapper
import factory.ObjectFactory
import profilemapping.DtoMapper
import serializers.AppComponent
import servicedetailsmapping.ServiceDefinitionMapper
import servicedetailsmapping.ServiceDetailsMapper

/**
 * The mappers of a connection's details, built once: macro service info, service details and
 * attributes, and over them the tariff's macro services with details and the connection's tariff.
 */
object ConnectionDetailsMappers {
    @JvmField val ixlaVioInfoMapper = IxlaVioInfoMapper(AppComponent.errorReporter)

    @JvmField val connectionMapper = ServiceDetailsMapper(ServiceDefinitionMapper())

    /** The macro service attributes mapper; it reports an unknown attributes type. */
    @JvmField val themeModelMapper = d_2().apply { a = AppComponent.errorReporter }

    /** A tariff's macro services with their details. */
    @JvmField val converterHolder = DtoMapper(ixlaVioInfoMapper, connectionMapper, themeModelMapper)

    val tariffIxlaVioDetailsMapper get() = converterHolder

    /** A connection's tariff: its info and its macro services with details. */
    @JvmField val connectionTariffMapper = ReportBuilder().apply {
        tariffInfoMapper = ObjectFactory(20)
        ixlaVioMapper = converterHolder
    }
}

/** The tariff info of a recommended tariff. */
fun OptionTitleMapper() = ObjectFactory(20)

/** A recommended tariff: its info with label and its macro services with details. */
fun OptionMiniDtoMapper(optionTitleMapper: ObjectFactory, tariffIxlaVioDetailsMapper: DtoMapper) =
    MultiTypeHolder(tariffIxlaVioDetailsMapper, optionTitleMapper)
