/*
 * On resumption, invokeSuspend stores the value delivered to the coroutine in result, sets the top
 * bit of state and calls owner.confirmPush with this object as the continuation. It returns that
 * call's value to ContinuationImpl.
 */
package app.notifications;

import app.mapper2.ResultMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-метода NotificationRepository.confirmPush; хранит состояние между приостановками
public final class ConfirmPushContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public ResultMapper caller;
    public final NotificationRepository owner;

    public ConfirmPushContinuation(NotificationRepository notificationRepository, Continuation continuation) {
        super(continuation);
        owner = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR keeps the lower bits, so state 1 becomes -2147483647.
        state = state | Integer.MIN_VALUE;
        return owner.confirmPush(0L, this);
    }
}
