package ixlavio;

import ki.KSerializer;

public final class IxlaVioInfoApiDtoCompanion {
   public final KSerializer serializer() {
      // Returns the shared singleton rather than a new serializer.
      return (KSerializer)IxlaVioInfoApiDtoSerializer.INSTANCE;
   }
}
