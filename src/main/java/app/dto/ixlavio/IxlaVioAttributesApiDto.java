/*
 * Abstract base of the attribute variants, paired with a serializer that picks the concrete
 * subtype at run time. The static block builds the Companion and a lazy SealedClassSerializer that
 * maps seven subclasses to their serializers. The class array and serializer array are matched by
 * position, so a new subtype needs its class and its serializer at the same index.
 */
package app.dto.ixlavio;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import java.lang.annotation.Annotation;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class IxlaVioAttributesApiDto {
    public static final IxlaVioAttributesApiDtoCompanion Companion;
    // Serializer for the attribute hierarchy, created on first use
    public static final Lazy serializerProvider;

    static {
        Companion = new IxlaVioAttributesApiDtoCompanion();
        // PUBLICATION mode lets concurrent first callers each run the initializer, but only one
        // result is published and kept. The sealed serializer tells subtypes apart by the serial
        // name in each subclass serializer's descriptor.
        serializerProvider = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new SealedClassSerializer<>(
                "ru.telvotia.esys.shared.connection.detail.net.dto.ixlaVio.attributes.IxlaVioAttributesApiDto",
                Reflection.getOrCreateKotlinClass(IxlaVioAttributesApiDto.class),
                new KClass[]{Reflection.getOrCreateKotlinClass(H24tvIxlaVioAttributesApiDto.class), Reflection.getOrCreateKotlinClass(InstallmentIxlaVioAttributesApiDto.class),
                        Reflection.getOrCreateKotlinClass(InternetIxlaVioAttributesApiDto.class), Reflection.getOrCreateKotlinClass(KtvIxlaVioAttributesApiDto.class),
                        Reflection.getOrCreateKotlinClass(ZaltarexIxlaVioAttributesApiDto.class), Reflection.getOrCreateKotlinClass(UnknownIxlaVioAttributesApiDto.class),
                        Reflection.getOrCreateKotlinClass(VoipIxlaVioAttributesApiDto.class)},
                new KSerializer[]{H24tvIxlaVioAttributesApiDtoSerializer.INSTANCE, InstallmentIxlaVioAttributesApiDtoSerializer.INSTANCE,
                        InternetIxlaVioAttributesApiDtoSerializer.INSTANCE, KtvIxlaVioAttributesApiDtoSerializer.INSTANCE,
                        ZaltarexAttributesSerializer.instance, UnknownAttributesSerializer.instance, VoipAttributesSerializer.instance},
                new Annotation[0]));
    }

    public IxlaVioAttributesApiDto() {
        super();
    }
}
