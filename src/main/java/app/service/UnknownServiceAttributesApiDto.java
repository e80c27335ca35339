/*
 * Holds the attributes of a service whose only datum is its type string, as a subtype of
 * ServiceAttributesApiDto. Its only constructor takes the seen-fields mask from
 * UnknownServiceAttributesSerializer. It refuses to build an instance unless bit 1, the service
 * type, was read.
 */
package app.service;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;


@Serializable
public final class UnknownServiceAttributesApiDto extends ServiceAttributesApiDto {
    public static final UnknownServiceAttributesCompanion Companion = new UnknownServiceAttributesCompanion();
    public final String serviceType;

    public UnknownServiceAttributesApiDto(int seenFields, String serviceType) {
        if ((seenFields & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, UnknownServiceAttributesSerializer.instance.getDescriptor());
            throw null;
        } else {
            this.serviceType = serviceType;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Checks identity, then type, then serviceType through areEqual, which counts two nulls as
        // equal.
        return this != obj ? !(obj instanceof UnknownServiceAttributesApiDto) ? false : Intrinsics.areEqual(serviceType, ((UnknownServiceAttributesApiDto) obj).serviceType) : true;
    }

    @Override
    public final int hashCode() {
        // A missing service type (null) hashes as 0.
        return serviceType != null ? serviceType.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // Prints the type string as it is, including a literal null.
        return new StringBuilder("UnknownServiceAttributesApiDto(serviceType=").append(serviceType).append(")").toString();
    }
}
