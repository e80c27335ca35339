/*
 * Seeds a theme state flow from the value stored under key_theme, passing SYSTEM as the default to
 * sessionStore.get.
 */
package app.settings;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import auth.flow.CredentialAuthenticator;
import kotlin.jvm.internal.Intrinsics;
import auth.Authenticator;
import theme.AppTheme;

public final class ObserveThemeUseCase {

    public final MutableStateFlow themeState;

    public final Authenticator settingRepo;

    public ObserveThemeUseCase(Authenticator settingRepo) {
        Intrinsics.checkNotNullParameter(settingRepo, "settingRepo");
        this.settingRepo = settingRepo;
        // AppTheme.valueOf needs the stored string to be an exact constant name, or it throws
        // IllegalArgumentException. ThemeViewModelFactory.setTheme stores theme.name(), which
        // round-trips.
        themeState = StateFlowKt.MutableStateFlow(AppTheme.valueOf(((CredentialAuthenticator) settingRepo).sessionStore.get("key_theme", "SYSTEM")));
    }
}
