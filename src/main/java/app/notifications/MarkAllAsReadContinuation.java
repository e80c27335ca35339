/*
 * Resuming the coroutine runs invokeSuspend, which saves the delivered value in result, sets the
 * top bit of state and calls owner.markAllAsRead(this). It returns that call's value to
 * ContinuationImpl.
 */
package app.notifications;

import app.mapper2.ResultMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-метода NotificationRepository.markAllAsRead; хранит состояние между приостановками
public final class MarkAllAsReadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public ResultMapper caller;
    public final NotificationRepository owner;

    public MarkAllAsReadContinuation(NotificationRepository notificationRepository, Continuation continuation) {
        super(continuation);
        owner = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This is a bitwise OR, not an assignment, so the low bits are kept: state 1 becomes
        // -2147483647.
        state = state | Integer.MIN_VALUE;
        return owner.markAllAsRead(this);
    }
}
