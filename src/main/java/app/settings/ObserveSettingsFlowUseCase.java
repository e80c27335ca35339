/*
 * Exposes the credential provider's states flow, obtained once at construction, through a
 * SharedFlowCollector wrapper.
 */
package app.settings;

import auth.flow.CredentialAuthenticator;
import data.flow.SharedFlowCollector;
import kotlin.jvm.internal.Intrinsics;
import auth.Authenticator;

public final class ObserveSettingsFlowUseCase {

    public final SharedFlowCollector settingsFlow;

    public ObserveSettingsFlowUseCase(Authenticator settingRepo) {
        Intrinsics.checkNotNullParameter(settingRepo, "settingRepo");
        // The cast requires settingRepo to be a CredentialAuthenticator; other Authenticator types
        // throw ClassCastException.
        CredentialAuthenticator credentialAuthenticator = (CredentialAuthenticator) settingRepo;
        this.settingsFlow = new SharedFlowCollector(credentialAuthenticator.credentialProvider.getStates());
    }
}
