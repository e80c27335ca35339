/*
 * Holds the type string and the installments list of one InstallmentIxlaVioAttributesApiDto value,
 * as built by InstallmentIxlaVioAttributesApiDtoSerializer. The constructor takes a bit mask of
 * the elements the decoder saw. It throws the missing-field error when installments is absent and
 * falls back to "installment" when type is absent. Equality and hashing compare the type and the
 * whole list.
 */
package app.dto.ixlavio;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

import app.connection.dto2.InstallmentApiDtoSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class InstallmentIxlaVioAttributesApiDto extends IxlaVioAttributesApiDto {
    /**
     * Serializers indexed like the descriptor's elements. Slot 0 stays null because type is
     * handled as a plain string, and slot 1 is the list serializer for installments that the
     * serializer class reuses for both reading and writing.
     */
    public static final KSerializer[] childSerializers;
    public static final InstallmentIxlaVioAttributesApiDtoCompanion Companion = new InstallmentIxlaVioAttributesApiDtoCompanion();
    public final List installments;
    public final String type;

    static {
        KSerializer[] serializers = new KSerializer[2];
        serializers[0] = null;
        serializers[1] = new ArrayListSerializer(InstallmentApiDtoSerializer.INSTANCE);
        childSerializers = serializers;
    }

    /**
     * Bit 0 of seenFields marks type and bit 1 installments. seenFields 3 keeps the decoded type,
     * 2 gives "installment", and 1 fails the check below.
     */
    public InstallmentIxlaVioAttributesApiDto(int seenFields, String type, List installments) {
        super();
        // installments (bit 1) is required
        if (2 != (seenFields & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 2, InstallmentIxlaVioAttributesApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seenFields & 1) == 0) {
            this.type = "installment";
        } else {
            this.type = type;
        }
        this.installments = installments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstallmentIxlaVioAttributesApiDto)) {
            return false;
        }
        InstallmentIxlaVioAttributesApiDto other = (InstallmentIxlaVioAttributesApiDto) obj;
        String type = other.type;
        if (Intrinsics.areEqual(this.type, type) && Intrinsics.areEqual(this.installments, other.installments)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.installments.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "InstallmentIxlaVioAttributesApiDto(type=" + this.type + ", installments=" + this.installments + ')';
    }
}
