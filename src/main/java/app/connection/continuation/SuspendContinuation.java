/*
 * Holds the paused state of a suspending call on ReportSettingsStore; when resumed, invokeSuspend
 * stores the delivered value in result, tags label and passes this object back to the store's
 * resume method so the call can continue.
 */
package app.connection.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final ReportSettingsStore owner;
    public int label;
    public Object result;
    public Object state;

    public SuspendContinuation(ReportSettingsStore reportSettingsStore, Continuation continuation) {
        super(continuation);
        this.owner = reportSettingsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
