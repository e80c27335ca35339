package app.dto.ixlavio;

import core.Lazy;
import core.LazyThreadSafetyMode;
import delegates.LazyHelpers;
import app.chat3.ServiceFactory;
import serialization.Serializable;

@Serializable
public abstract class IxlaVioAttributesApiDto {
    public static final IxlaVioAttributesApiDtoCompanion Companion;
    // Serializer for the attribute hierarchy, created on first use
    public static final Lazy serializerProvider;

    static {
        Companion = new IxlaVioAttributesApiDtoCompanion();
        // With PUBLICATION, threads that race here may each build the serializer, but only one
        // result is kept and published.
        serializerProvider = LazyHelpers.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(3));
    }

    public IxlaVioAttributesApiDto() {
        super();
    }
}
