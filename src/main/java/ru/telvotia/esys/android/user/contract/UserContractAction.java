/*
 * Zero-argument lambda whose target type depends on id. Id 0 casts the target to the contract view
 * model for resetFileLoadState, and any other id casts it to v3_2 for connectionTitle.
 */
package ru.telvotia.esys.android.user.contract;

import androidx.compose.runtime.v3_2;

import kotlin.jvm.functions.Function0;

public final class UserContractAction implements Function0 {
    public final int id;
    public final Object target;

    public UserContractAction(int id, Object obj) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // A target that does not match its id fails with ClassCastException at the cast.
        switch (this.id) {
            case 0:
                return UserContractScreenKt.resetFileLoadState((UserContractViewModel) this.target);
            default:
                return UserContractScreenKt.connectionTitle((v3_2) this.target);
        }
    }
}
