/*
 * Returns the ServiceExtensionApiDtoSerializer singleton, typed for ServiceExtensionApiDto, to
 * callers of Companion.serializer().
 */
package app.service.dto;

import kotlinx.serialization.KSerializer;

public final class ServiceExtensionApiDtoCompanion {
   public final KSerializer<ServiceExtensionApiDto> serializer() {
      return ServiceExtensionApiDtoSerializer.INSTANCE;
   }
}
