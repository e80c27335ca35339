package ru.telvotia.esys.android.user.profile;

import androidx.compose.runtime.k1_2;

import event.ActionEvent;

import kotlin.jvm.functions.Function1;

import app.dispatch.ConnectionDetailsData;

/**
 * One-argument lambda that forwards every ActionEvent to onActionEvent, together with the captured
 * k1_2 state and connection details. It has no id, so it always takes this single path.
 */
public final class UserProfileScreenAction implements Function1 {
    public final k1_2 state;
    public final ConnectionDetailsData details;

    /**
     * The parameter order here is details then state, while the call passes state first.
     */
    public UserProfileScreenAction(ConnectionDetailsData connectionDetailsData, k1_2 state) {
        this.state = state;
        this.details = connectionDetailsData;
    }

    @Override
    public final Object invoke(Object obj) {
        return UserProfileScreenKt.onActionEvent(this.state, this.details, (ActionEvent) obj);
    }
}
