/*
 * Switches debug mode by writing it to the credential provider behind
 * ObserveDebugModeUseCase.settingRepo, and then publishing it on that use case's debugModeState.
 */
package app.settings;

import auth.flow.CredentialAuthenticator;
import kotlin.jvm.internal.Intrinsics;

public final class DebugModeViewModelFactory {

    public final ObserveDebugModeUseCase observeDebugModeUseCase;

    public DebugModeViewModelFactory(ObserveDebugModeUseCase observeDebugModeUseCase) {
        Intrinsics.checkNotNullParameter(observeDebugModeUseCase, "observeDebugModeUseCase");
        this.observeDebugModeUseCase = observeDebugModeUseCase;
    }

    /**
     * settingRepo must be a CredentialAuthenticator, or the cast throws ClassCastException before
     * anything changes.
     */
    public final void invoke(boolean enabled) {
        ((CredentialAuthenticator) this.observeDebugModeUseCase.settingRepo).credentialProvider.setDebugMode(enabled);
        this.observeDebugModeUseCase.debugModeState.setValue(enabled);
    }
}
