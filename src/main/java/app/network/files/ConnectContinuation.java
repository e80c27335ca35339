/*
 * Holds the suspended state of JobCache.launchOrJoin so that the call can be resumed. The fields
 * keep its values across suspension points, and invokeSuspend re-enters it with this object.
 */
package app.network.files;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Mutex;
import network.api.NetworkRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public JobCache client;
    public NetworkRequest socket;
    public Function1 block;
    public Mutex session;
    public Object result;
    public int label;
    public final JobCache owner;

    public ConnectContinuation(JobCache jobCache, Continuation continuation) {
        super(continuation);
        this.owner = jobCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, and the arguments are passed as null
        // because the state is read from the fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.launchOrJoin(null, null, this);
    }
}
