/*
 * On resumption, invokeSuspend records the value handed back to the coroutine in result and raises
 * the sign bit of state. It then calls owner2.loadNotificationsBefore with 0L, null and this
 * object, and passes that call's return value straight back to ContinuationImpl.
 */
package app.notifications;

import app.mapper2.ResultMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-метода NotificationRepository.loadNotificationsBefore; хранит состояние между приостановками
public final class LoadNotificationsBeforeContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public ResultMapper caller;
    public NotificationRepository owner;
    public final NotificationRepository owner2;

    public LoadNotificationsBeforeContinuation(NotificationRepository notificationRepository, Continuation continuation) {
        super(continuation);
        owner2 = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so state 2 becomes -2147483646.
        state = state | Integer.MIN_VALUE;
        return owner2.loadNotificationsBefore(0L, null, this);
    }
}
