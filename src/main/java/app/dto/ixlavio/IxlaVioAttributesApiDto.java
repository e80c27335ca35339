package app.dto.ixlavio;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import app.chat3.ServiceFactory;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class IxlaVioAttributesApiDto {
    public static final IxlaVioAttributesApiDtoCompanion Companion;
    // Serializer for the attribute hierarchy, created on first use
    public static final Lazy serializerProvider;

    static {
        Companion = new IxlaVioAttributesApiDtoCompanion();
        // With PUBLICATION, threads that race here may each build the serializer, but only one
        // result is kept and published.
        serializerProvider = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(3));
    }

    public IxlaVioAttributesApiDto() {
        super();
    }
}
