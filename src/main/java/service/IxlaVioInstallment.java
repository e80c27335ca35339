/*
 * Holds an installment entry of a tariff: its attributes, every service of the entry, and the
 * subset whose definition id matches no installment id. TariffDetails builds one for each
 * installment entry, and a later entry replaces an earlier one in the grouped state.
 */
package service;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import service.attributes.InstallmentIxlaVioAttributes;

public final class IxlaVioInstallment {

    /**
     * May be null; TariffDetails passes null attributes through unchanged.
     */
    public final InstallmentIxlaVioAttributes installment;

    public final List<ServiceItem> services;

    public final List<ServiceItem> additionalServices;

    /**
     * Both lists are kept as given, not copied, and must be non-null because hashCode calls
     * hashCode on them.
     */
    public IxlaVioInstallment(InstallmentIxlaVioAttributes installment, ArrayList services, ArrayList additionalServices) {
        this.installment = installment;
        this.services = services;
        this.additionalServices = additionalServices;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IxlaVioInstallment)) {
            return false;
        }
        IxlaVioInstallment ixlaVioInstallment = (IxlaVioInstallment) obj;
        if (!Intrinsics.areEqual(this.installment, ixlaVioInstallment.installment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.services, ixlaVioInstallment.services)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.additionalServices, ixlaVioInstallment.additionalServices)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        InstallmentIxlaVioAttributes installment = this.installment;
        // Hashes the attributes by their installments list rather than the whole object, calling
        // hashCode on that list directly; null attributes add 0.
        return this.additionalServices.hashCode() + ((installment == null ? 0 : installment.installments.hashCode()) * 31 + this.services.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "IxlaVioInstallment(installment=" + this.installment + ", services=" + this.services + ", additionalServices=" + this.additionalServices + ")";
    }
}
