/*
 * Two no-argument callbacks over one AuthLoginPasswordViewModel. Id 0 calls isScreenLoading and
 * any other id calls isUserLoading, each with the stored view model, and invoke() returns that
 * result.
 */
package ru.telvotia.esys.android.auth.loginPassword;

import kotlin.jvm.functions.Function0;

public final class LoginPasswordThunk implements Function0 {

    // Selects which target invoke() calls.
    public final int id;

    /**
     * Captured once at construction and handed to whichever of the two checks the id selects.
     */
    public final AuthLoginPasswordViewModel viewModel;

    public LoginPasswordThunk(AuthLoginPasswordViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        AuthLoginPasswordViewModel viewModel = this.viewModel;
        switch (id) {
            case 0:
                return AuthLoginPasswordScreenKt.isScreenLoading(viewModel);
            default:
                return AuthLoginPasswordScreenKt.isUserLoading(viewModel);
        }
    }
}
