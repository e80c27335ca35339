/*
 * Binds a DebugLogInScreenViewModel so that a no-argument call can either retry the auth data or
 * report the loading state, selected by the variant given at construction.
 */
package ru.telvotia.esys.android.core.debug.debugLogInScreen;

import kotlin.jvm.functions.Function0;

public final class DebugLogInScreenLambda implements Function0 {
    // Selects which screen function invoke() calls
    public final int variant;
    public final DebugLogInScreenViewModel viewModel;

    public DebugLogInScreenLambda(DebugLogInScreenViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return DebugLogInScreen.retryAuthData(this.viewModel);
            // Any variant other than 0 reaches isLoading, so variant values outside 0 and 1 still
            // query the loading state.
            default:
                return DebugLogInScreen.isLoading(this.viewModel);
        }
    }
}
