/*
 * Continuation that lets AccountSyncRepository.saveAccounts suspend and resume: on resumption it
 * stores the result, sets the high bit of label so saveAccounts knows it is being resumed rather
 * than called fresh, and calls saveAccounts again with itself.
 */
package account;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public AccountSyncRepository accountsUseCase;
    public List accountsList;
    public final AccountSyncRepository outer;

    public AccountsContinuation(AccountSyncRepository outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.saveAccounts(null, this);
    }
}
