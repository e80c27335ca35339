package app.settings;

import app.flow.sharing.FlowFactory;
import app.flow.sharing.MutableStateFlow;
import auth.flow.CredentialAuthenticator;
import data.flow.StateFlowWrapper;
import kotlin.jvm.internal.Intrinsics;
import repository.SettingRepository;

public final class ObserveDebugModeUseCase {

    public final SettingRepository settingRepo;

    public final MutableStateFlow debugModeState;

    public final StateFlowWrapper debugModeFlow;

    public ObserveDebugModeUseCase(SettingRepository settingRepo) {
        Intrinsics.checkNotNullParameter(settingRepo, "settingRepo");
        this.settingRepo = settingRepo;
        // The cast throws ClassCastException unless the repository is a CredentialAuthenticator;
        // the debug flag is read only once, here, to seed the state.
        CredentialAuthenticator credentialAuthenticator = (CredentialAuthenticator) settingRepo;
        this.debugModeState =
                FlowFactory.createMutableStateFlow(credentialAuthenticator.credentialProvider.debugMode);
        this.debugModeFlow = new StateFlowWrapper(this.debugModeState);
    }
}
