/*
 * Exposes three calls on a captured ChatScreenViewModel as Function0 values. Kind 0 calls
 * getMessages, kind 1 calls getTitle, and every other kind calls isInputEnabled. Each is run at
 * invoke time, so it returns the view model's values at the moment of the call.
 */
package ru.telvotia.esys.android.chat;

import kotlin.jvm.functions.Function0;

public final class ChatScreenLambda implements Function0 {

    public final ChatScreenViewModel viewModel;
    public final int kind;

    public ChatScreenLambda(ChatScreenViewModel viewModel, int ordinal) {
        this.viewModel = viewModel;
        this.kind = ordinal;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ChatScreen.getMessages(viewModel);
            case 1:
                return ChatScreen.getTitle(viewModel);
            default:
                return ChatScreen.isInputEnabled(viewModel);
        }
    }
}
