/*
 * Each resumption passes through invokeSuspend, which stores the delivered value in result, turns
 * on the sign bit of state and calls owner2.markAsRead with 0L and this object. It hands that
 * call's return value back to ContinuationImpl.
 */
package app.notifications;

import app.mapper2.ResultMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-метода NotificationRepository.markAsRead; хранит состояние между приостановками
public final class MarkAsReadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public ResultMapper caller;
    public NotificationRepository owner;
    public final NotificationRepository owner2;

    public MarkAsReadContinuation(NotificationRepository notificationRepository, Continuation continuation) {
        super(continuation);
        owner2 = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // State 0 becomes Integer.MIN_VALUE, and any other low bits survive.
        state = state | Integer.MIN_VALUE;
        return owner2.markAsRead(0L, this);
    }
}
