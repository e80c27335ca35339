package factory;

import app.connection.dto.TariffInfoApiDto;
import app.model.connection.TariffInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8-merged stateless mappers picked by kind (the DI holders pass 9 to 27). The tariff-info
 * mapping is static; kind 20 is the instance the tariff mappers hold for it.
 */
public final class ObjectFactory {
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    // The label is not part of the DTO; callers that have one build their own TariffInfo.
    public static TariffInfo mapTariffInfo(TariffInfoApiDto source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return new TariffInfo(source.id, source.tariffId, source.name, source.description, source.cost,
                source.speedDay, source.speedNight, null);
    }
}
