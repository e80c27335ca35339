/*
 * Immutable value object describing one connection: ids, login, tariff ids, flags, the nested
 * ConnectionTariff, macro services, address, costs, an optional payment date and credit. equals,
 * hashCode and toString each cover all seventeen fields in constructor order, so adding a field
 * means updating the constructor and all three methods together. Only login is null-checked at
 * construction, while hashCode assumes tariff, macroServices and address are non-null.
 */
package app.model.connection;

import app.address.Address;




import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Connection {
    public final Address address;
    public final long accountId;
    public final long addressId;
    public final long createDate;
    public final double credit;
    public final double dailyCost;
    public final double fullCost;
    public final long id;
    public final boolean isActive;
    public final boolean isBlocked;
    public final String login;
    /**
     * Compared with List.equals, so two connections with the same services in a different order
     * are not equal.
     */
    public final List macroServices;
    public final long nextTariffId;
    /**
     * The only field that hashCode handles when null; null contributes 0 to the hash and prints as
     * "null".
     */
    public final Long paymentDate;
    public final ConnectionTariff tariff;
    public final long tariffId;
    public final long userId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Connection)) {
            return false;
        }
        Connection connection = (Connection) obj;
        // Doubles go through Double.compare, which treats two NaN values as equal and 0.0 and -0.0
        // as different, matching Double.hashCode so equal objects keep equal hashes.
        if (this.id != connection.id || this.userId != connection.userId || this.addressId != connection.addressId || this.accountId != connection.accountId || !Intrinsics.areEqual(this.login, connection.login) || this.tariffId != connection.tariffId || this.nextTariffId != connection.nextTariffId || this.createDate != connection.createDate || this.isActive != connection.isActive || this.isBlocked != connection.isBlocked || !Intrinsics.areEqual(this.tariff, connection.tariff) || !Intrinsics.areEqual(this.macroServices, connection.macroServices) || !Intrinsics.areEqual(this.address, connection.address) || Double.compare(this.fullCost, connection.fullCost) != 0 || Double.compare(this.dailyCost, connection.dailyCost) != 0 || !Intrinsics.areEqual(this.paymentDate, connection.paymentDate) || Double.compare(this.credit, connection.credit) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added and the sum multiplied by 31, so position matters; with two
        // fields h1 and h2 the result is h1 * 31 + h2, and swapping the values of userId and
        // addressId changes the hash.
        int result = Long.hashCode(this.id) * 31;
        result = (result + Long.hashCode(this.userId)) * 31;
        result = (result + Long.hashCode(this.addressId)) * 31;
        result = (result + Long.hashCode(this.accountId)) * 31;
        result = (result + this.login.hashCode()) * 31;
        result = (result + Long.hashCode(this.tariffId)) * 31;
        result = (result + Long.hashCode(this.nextTariffId)) * 31;
        result = (result + Long.hashCode(this.createDate)) * 31;
        result = (result + Boolean.hashCode(this.isActive)) * 31;
        result = (result + Boolean.hashCode(this.isBlocked)) * 31;
        // tariff, macroServices and address are dereferenced without a null check, so hashCode
        // throws NullPointerException if any of them is null.
        result = (this.tariff.hashCode() + result) * 31;
        result = (result + this.macroServices.hashCode()) * 31;
        result = (this.address.hashCode() + result) * 31;
        result = (result + Double.hashCode(this.fullCost)) * 31;
        result = (result + Double.hashCode(this.dailyCost)) * 31;
        Long paymentDate = this.paymentDate;
        result = (result + (paymentDate == null ? 0 : paymentDate.hashCode())) * 31;
        return Double.hashCode(this.credit) + result;
    }

    @Override
    public final String toString() {
        long id = this.id;
        long userId = this.userId;
        long addressId = this.addressId;
        long accountId = this.accountId;
        String login = this.login;
        long tariffId = this.tariffId;
        long nextTariffId = this.nextTariffId;
        long createDate = this.createDate;
        boolean isActive = this.isActive;
        boolean isBlocked = this.isBlocked;
        ConnectionTariff tariff = this.tariff;
        List macroServices = this.macroServices;
        Address address = this.address;
        double fullCost = this.fullCost;
        double dailyCost = this.dailyCost;
        Long paymentDate = this.paymentDate;
        double credit = this.credit;
        // Produces "Connection(id=..., userId=..., ..., credit=...)" with fields in constructor
        // order; nested objects print through their own toString.
        StringBuilder sb = new StringBuilder("Connection(id=");
        sb.append(id);
        sb.append(", userId=");
        sb.append(userId);
        sb.append(", addressId=");
        sb.append(addressId);
        sb.append(", accountId=");
        sb.append(accountId);
        sb.append(", login=");
        sb.append(login);
        sb.append(", tariffId=");
        sb.append(tariffId);
        sb.append(", nextTariffId=");
        sb.append(nextTariffId);
        sb.append(", createDate=");
        sb.append(createDate);
        sb.append(", isActive=");
        sb.append(isActive);
        sb.append(", isBlocked=");
        sb.append(isBlocked);
        sb.append(", tariff=");
        sb.append(tariff);
        sb.append(", macroServices=");
        sb.append(macroServices);
        sb.append(", address=");
        sb.append(address);
        sb.append(", fullCost=");
        sb.append(fullCost);
        sb.append(", dailyCost=");
        sb.append(dailyCost);
        sb.append(", paymentDate=");
        sb.append(paymentDate);
        sb.append(", credit=");
        sb.append(credit);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only login is rejected when null; the lists and nested objects are stored as passed, without
     * copying.
     */
    public Connection(long id, long userId, long addressId, long accountId, String login, long tariffId, long nextTariffId, long createDate, boolean isActive, boolean isBlocked, ConnectionTariff tariff, List macroServices, Address address, double fullCost, double dailyCost, Long paymentDate, double credit) {
        Intrinsics.checkNotNullParameter(login, "login");
        this.id = id;
        this.userId = userId;
        this.addressId = addressId;
        this.accountId = accountId;
        this.login = login;
        this.tariffId = tariffId;
        this.nextTariffId = nextTariffId;
        this.createDate = createDate;
        this.isActive = isActive;
        this.isBlocked = isBlocked;
        this.tariff = tariff;
        this.macroServices = macroServices;
        this.address = address;
        this.fullCost = fullCost;
        this.dailyCost = dailyCost;
        this.paymentDate = paymentDate;
        this.credit = credit;
    }
}
