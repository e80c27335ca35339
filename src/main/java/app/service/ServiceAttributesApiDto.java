/*
 * Sealed base of the service-attribute DTOs: only the classes in its permits clause may extend it.
 * Its serialization is delegated to ServiceSerializer.
 */
package app.service;

import kotlinx.serialization.Serializable;

@Serializable(with = ServiceSerializer.class)
public abstract sealed class ServiceAttributesApiDto permits CaTVServiceAttributesApiDto, GeneralServiceAttributesApiDto, UnknownServiceAttributesApiDto, ZaltarexOnlineCinemaServiceAttributesApiDto, ZaltarexTvPacketServiceAttributesApiDto {

    public static final ServiceAttributesApiDtoCompanion Companion =
            new ServiceAttributesApiDtoCompanion();
}
