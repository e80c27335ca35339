/*
 * Immutable result of a tariff change request: a non-null message and a flag for whether the
 * request was created, compared, hashed and printed by both fields.
 */
package service;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeTariffResult {
    public final String message;
    public final boolean tariffChangeRequestCreated;

    public ChangeTariffResult(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
        this.tariffChangeRequestCreated = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeTariffResult)) {
            return false;
        }
        ChangeTariffResult changeTariffResult = (ChangeTariffResult) obj;
        return Intrinsics.areEqual(this.message, changeTariffResult.message) && this.tariffChangeRequestCreated == changeTariffResult.tariffChangeRequestCreated;
    }

    public final int hashCode() {
        // Message hash times 31 plus the boolean's hash, which in Java is 1231 for true and 1237
        // for false, so equal results always hash alike.
        return Boolean.hashCode(this.tariffChangeRequestCreated) + (this.message.hashCode() * 31);
    }

    public final String toString() {
        return "ChangeTariffResult(message=" + this.message + ", tariffChangeRequestCreated=" + this.tariffChangeRequestCreated + ")";
    }
}
