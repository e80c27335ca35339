/*
 * Turns API DTOs into domain models in two separate roles. mapPassport needs none of the fields
 * and picks the domain Passport subtype from the DTO's runtime class, falling back to
 * PassportUnknown with the DTO's type. mapTariffIxlaVioDetails needs all three mappers. It maps
 * each tariff service to a ServiceSource and each additional service to a ServiceItem, both
 * through serviceDetailsMapper.attributesMapper. It also maps info through ixlaVioInfoMapper and
 * hands attributes to attributesMapper only when they are present.
 */
package profilemapping;

import android.support.v4.media.d_2;

import app.connection.ixlavio.TariffIxlaVioDetailsApiDto;
import app.dto.ixlavio.IxlaVioAttributesApiDto;
import app.mapping.macro.IxlaVioInfoMapper;
import app.passport.dto.PassportApiDto;
import app.passport.dto.PassportForeignApiDto;
import app.passport.dto.PassportJuridicalApiDto;
import app.passport.dto.PassportPersonApiDto;
import app.service.dto.AdditionalServiceDetailsApiDto;
import app.service.dto.ServiceDetailsApiDto;
import app.services.TariffIxlaVioDetails;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import profile.model.Passport;
import profile.model.PassportForeign;
import profile.model.PassportJuridical;
import profile.model.PassportPerson;
import profile.model.PassportUnknown;

import service.ServiceItem;
import service.ServiceSource;
import servicedetailsmapping.ServiceDetailsMapper;

/**
 * Mapper picked by its constructor: the no-argument one maps passports (kind 17 of
 * CompositeScope), the other maps a tariff's macro services with their details (kind 12, held in
 * the tariff mapper's ixlaVioMapper slot, and MultiTypeHolder kind 27).
 */
public final class DtoMapper {
    public final IxlaVioInfoMapper ixlaVioInfoMapper;
    public final ServiceDetailsMapper serviceDetailsMapper;
    public final d_2 attributesMapper;

    /**
     * Leaves all three mappers null, so only mapPassport is usable on such an instance, since
     * mapTariffIxlaVioDetails dereferences them.
     */
    public DtoMapper() {
        this(null, null, null);
    }

    public DtoMapper(IxlaVioInfoMapper ixlaVioInfoMapper, ServiceDetailsMapper serviceDetailsMapper, d_2 attributesMapper) {
        this.ixlaVioInfoMapper = ixlaVioInfoMapper;
        this.serviceDetailsMapper = serviceDetailsMapper;
        this.attributesMapper = attributesMapper;
    }

    public final Passport mapPassport(PassportApiDto source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // A DTO class not matched by these checks does not fail; it becomes PassportUnknown, which
        // carries only the DTO's type.
        if (source instanceof PassportPersonApiDto) {
            PassportPersonApiDto person = (PassportPersonApiDto) source;
            return new PassportPerson(person.id, person.userId, person.series, person.number, person.departmentCode,
                    person.department, person.issuanceDate, person.text);
        }
        if (source instanceof PassportJuridicalApiDto) {
            return new PassportJuridical(((PassportJuridicalApiDto) source).text);
        }
        if (source instanceof PassportForeignApiDto) {
            return new PassportForeign(((PassportForeignApiDto) source).text);
        }
        return new PassportUnknown(source.getType());
    }

    public final TariffIxlaVioDetails mapTariffIxlaVioDetails(TariffIxlaVioDetailsApiDto source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Both lists are presized to their source sizes, and the services keep the DTO's order.
        ArrayList tariffServices = new ArrayList<>(source.tariffServices.size());
        for (ServiceDetailsApiDto service : (Iterable<ServiceDetailsApiDto>) source.tariffServices) {
            tariffServices.add(new ServiceSource(service.id, service.cost, serviceDetailsMapper.attributesMapper.map(service.definition)));
        }
        ArrayList additionalServices = new ArrayList<>(source.additionalServices.size());
        for (AdditionalServiceDetailsApiDto service : (Iterable<AdditionalServiceDetailsApiDto>) source.additionalServices) {
            // ServiceItem takes cost before id, the reverse of ServiceSource, and also carries
            // whether the service is connected.
            additionalServices.add(new ServiceItem(service.cost, service.id,
                    serviceDetailsMapper.attributesMapper.map(service.definition), service.isConnected));
        }
        IxlaVioAttributesApiDto attributes = source.attributes;
        // A null attributes block stays null and never reaches attributesMapper.
        return new TariffIxlaVioDetails(ixlaVioInfoMapper.mapFromDto(source.info), tariffServices, additionalServices,
                attributes != null ? attributesMapper.c(attributes) : null);
    }
}
