/*
 * Holds the shared debug-mode state. The constructor reads the credential provider's current flag
 * once, seeds a MutableStateFlow with it and exposes that same flow through debugModeFlow.
 * DebugModeViewModelFactory.invoke later writes both the provider and this state.
 */
package app.settings;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import auth.flow.CredentialAuthenticator;
import data.flow.StateFlowWrapper;
import kotlin.jvm.internal.Intrinsics;
import auth.Authenticator;

public final class ObserveDebugModeUseCase {

    public final Authenticator settingRepo;

    public final MutableStateFlow<Boolean> debugModeState;

    public final StateFlowWrapper debugModeFlow;

    public ObserveDebugModeUseCase(Authenticator settingRepo) {
        Intrinsics.checkNotNullParameter(settingRepo, "settingRepo");
        this.settingRepo = settingRepo;
        // Any Authenticator that is not a CredentialAuthenticator fails this cast with
        // ClassCastException.
        CredentialAuthenticator credentialAuthenticator = (CredentialAuthenticator) settingRepo;
        this.debugModeState =
                StateFlowKt.MutableStateFlow(credentialAuthenticator.credentialProvider.getDebugMode());
        this.debugModeFlow = new StateFlowWrapper(this.debugModeState);
    }
}
