/*
 * Holds a four-field account summary handled by kotlinx.serialization, where
 * recommendedPaymentDate is a nullable Long. The constructor takes a bit mask of the elements the
 * decoder saw and throws the library's missing field exception unless all four bits are set. An
 * explicit null for the date therefore counts as present, while an absent key does not. equals,
 * hashCode and toString cover the fields in descriptor order.
 */
package app.account2;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class AccountWidgetDataApiDto {
    /**
     * Companion whose serializer() returns AccountWidgetDataApiDtoSerializer.INSTANCE.
     */
    public static final AccountWidgetDataApiDtoCompanion Companion = new AccountWidgetDataApiDtoCompanion();
    public final double balance;
    public final double fullCost;
    public final long id;
    /**
     * Boxed so the wire value may be null. equals compares it with Intrinsics.areEqual, which
     * treats two nulls as equal and otherwise compares by value.
     */
    public final Long recommendedPaymentDate;

    /**
     * Mask bits are 1 for id, 2 for balance, 4 for fullCost and 8 for recommendedPaymentDate. For
     * example, a payload without the date key gives 7, and 7 & 15 is 7, not 15, so construction
     * fails.
     */
    public AccountWidgetDataApiDto(int seenFields, long id, double balance, double fullCost, Long recommendedPaymentDate) {
        // every element is required, so all four bits must be set
        if ((seenFields & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, AccountWidgetDataApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.id = id;
            this.balance = balance;
            this.fullCost = fullCost;
            this.recommendedPaymentDate = recommendedPaymentDate;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AccountWidgetDataApiDto)) {
            return false;
        } else {
            AccountWidgetDataApiDto other = (AccountWidgetDataApiDto) o;
            long id = this.id;
            long otherId = other.id;
            if (id != otherId) {
                return false;
            } else if (Double.compare(this.balance, other.balance) != 0) {
                return false;
            } else if (Double.compare(this.fullCost, other.fullCost) != 0) {
                return false;
            } else {
                return Intrinsics.areEqual(this.recommendedPaymentDate, other.recommendedPaymentDate);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.id) * 31;
        int balanceHash = (result + Double.hashCode(this.balance)) * 31;
        int fullCostHash = (balanceHash + Double.hashCode(this.fullCost)) * 31;
        int dateHash;
        // A null date contributes 0. Long.hashCode(0L) is also 0, so a null date and a date of 0
        // hash the same, while equals still tells them apart.
        if (this.recommendedPaymentDate == null) {
            dateHash = 0;
        } else {
            dateHash = this.recommendedPaymentDate.hashCode();
        }

        return fullCostHash + dateHash;
    }

    @Override
    public final String toString() {
        return "AccountWidgetDataApiDto(id=" + this.id + ", balance=" + this.balance + ", fullCost=" + this.fullCost + ", recommendedPaymentDate=" + this.recommendedPaymentDate + ")";
    }
}
