/*
 * Wraps one ContractRepository in a final field and rejects a null argument with a
 * NullPointerException.
 */
package app.contracts;

import kotlin.jvm.internal.Intrinsics;

import repository.ContractRepository;

public final class ContractRepoHolder {
    public final ContractRepository contractRepo;

    public ContractRepoHolder(ContractRepository contractRepo) {
        Intrinsics.checkNotNullParameter(contractRepo, "contractRepo");
        this.contractRepo = contractRepo;
    }
}
