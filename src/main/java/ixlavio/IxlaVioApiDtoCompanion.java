package ixlavio;

import ki.KSerializer;

public final class IxlaVioApiDtoCompanion {
   /**
    * Returns the shared singleton rather than a new serializer.
    */
   public final KSerializer serializer() {
      return (KSerializer)IxlaVioApiDtoSerializer.INSTANCE;
   }
}
