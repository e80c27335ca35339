/*
 * Keeps the state of AuthManager.logout while it is suspended, including an iterator so that a
 * loop over items can resume where it stopped.
 */
package app.network.files;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public AuthManager state;
    public Object result;
    public Iterator iterator;
    public int label;
    public final AuthManager owner;

    public SuspendStateMachine(AuthManager authManager, Continuation continuation) {
        super(continuation);
        this.owner = authManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption so that logout continues from the saved label and
        // iterator.
        this.label |= Integer.MIN_VALUE;
        return this.owner.logout(this);
    }
}
