/*
 * Defers two calls on an InputMessageDelegate until invoke. Kind 0 asks ChatScreenKt for
 * getInputHint, and any other kind asks for canSendMessage, so each result reflects the delegate
 * as it is when invoke runs.
 */
package ru.telvotia.esys.android.chat;

import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.chat.delegate.InputMessageDelegate;

public final class InputMessageLambda implements Function0 {
    public final InputMessageDelegate delegate;
    public final int kind;

    public InputMessageLambda(InputMessageDelegate delegate, int ordinal) {
        this.delegate = delegate;
        this.kind = ordinal;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ChatScreenKt.getInputHint(delegate);
            default:
                return ChatScreenKt.canSendMessage(delegate);
        }
    }
}
