/*
 * Service attributes that keep only a required type string. Equality, hash and toString all depend
 * on that string alone.
 */
package app.service.model;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownServiceAttributes implements ServiceAttributes {
    public final String type;

    /**
     * A null type throws here, which lets hashCode call type.hashCode() without a check.
     */
    public UnknownServiceAttributes(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UnknownServiceAttributes) && Intrinsics.areEqual(this.type, ((UnknownServiceAttributes) obj).type);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("UnknownServiceAttributes(type=").append(this.type).append(")").toString();
    }
}
