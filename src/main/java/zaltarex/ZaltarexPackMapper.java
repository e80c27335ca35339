/*
 * Turns an available TV pack DTO into ZaltarexPack, copying its fields in the model's constructor
 * order. The pack id is null when params are absent. An extension is converted through
 * ServiceDefinitionMapper.mapExtension, so it gets the same attribute and ServiceType mapping as
 * service definitions.
 */
package zaltarex;

import kotlin.jvm.internal.Intrinsics;

import servicedetailsmapping.ServiceDefinitionMapper;

import zaltarex.dto.ZaltarexPackApiDto;
import zaltarex.dto.ZaltarexParamsApiDto;
import zaltarex.dto2.ZaltarexPack;

/** Maps an available TV pack; the pack id comes from its optional params. */
public class ZaltarexPackMapper {

    public final ZaltarexPack toModel(ZaltarexPackApiDto source) {
        // A null source fails here before any field is read.
        Intrinsics.checkNotNullParameter(source, "source");
        ZaltarexParamsApiDto params = source.zaltarexParams;
        return new ZaltarexPack(source.id, params != null ? params.packId : null, source.serviceId, source.name,
                source.serviceType, source.cost, source.isOld, source.description,
                source.extension != null ? ServiceDefinitionMapper.mapExtension(source.extension) : null);
    }
}
