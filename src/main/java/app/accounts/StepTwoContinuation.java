/*
 * Holds the state of a suspended fetchAccountWidget call on an AccountRepository. When resumed,
 * invokeSuspend stores the delivered result, flags label and calls the method again, passing 0L as
 * its first argument.
 */
package app.accounts;

import app.mapper2.ResultMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepTwoContinuation extends ContinuationImpl {
    public ResultMapper context;
    public AccountRepository stateMachine;
    public int label;
    public Object result;
    public final AccountRepository this$0;

    public StepTwoContinuation(AccountRepository accountRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = accountRepository;
    }

    @Override // coroutinesinternal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so the callee can tell it apart from a
        // fresh call and reuse this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAccountWidget(0L, this);
    }
}
