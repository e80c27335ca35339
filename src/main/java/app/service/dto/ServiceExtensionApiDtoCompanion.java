package app.service.dto;

import ki.KSerializer;

public final class ServiceExtensionApiDtoCompanion {
   /**
    * Returns the single shared serializer instance for ServiceExtensionApiDto.
    */
   public final KSerializer serializer() {
      return ServiceExtensionApiDtoSerializer.INSTANCE;
   }
}
