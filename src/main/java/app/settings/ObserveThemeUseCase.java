package app.settings;

import app.flow.sharing.FlowFactory;
import app.flow.sharing.MutableStateFlow;
import auth.flow.CredentialAuthenticator;
import kotlin.jvm.internal.Intrinsics;
import repository.SettingRepository;
import theme.AppTheme;

public final class ObserveThemeUseCase {

    public final MutableStateFlow themeState;

    public final SettingRepository settingRepo;

    public ObserveThemeUseCase(SettingRepository settingRepo) {
        Intrinsics.checkNotNullParameter(settingRepo, "settingRepo");
        this.settingRepo = settingRepo;
        // SYSTEM is the default passed to get; a stored value that is not an AppTheme constant
        // name makes valueOf throw IllegalArgumentException.
        themeState = FlowFactory.createMutableStateFlow(AppTheme.valueOf(((CredentialAuthenticator) settingRepo).secondaryProvider.get("key_theme", "SYSTEM")));
    }
}
