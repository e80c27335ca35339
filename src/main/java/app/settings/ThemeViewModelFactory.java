/*
 * Applies a chosen AppTheme by saving its name under key_theme in the session store, and then
 * setting ObserveThemeUseCase.themeState.
 */
package app.settings;

import theme.AppTheme;
import auth.flow.CredentialAuthenticator;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeViewModelFactory {

    public final ObserveThemeUseCase observeThemeUseCase;

    public ThemeViewModelFactory(ObserveThemeUseCase observeThemeUseCase) {
        Intrinsics.checkNotNullParameter(observeThemeUseCase, "observeThemeUseCase");
        this.observeThemeUseCase = observeThemeUseCase;
    }

    /** Keeps the theme across starts and shows it at once. */
    public final void setTheme(AppTheme theme) {
        ((CredentialAuthenticator) this.observeThemeUseCase.settingRepo).sessionStore.set("key_theme", theme.name());
        // This runs after the store write, so a reader reacting to the new flow value already
        // finds the same name stored.
        this.observeThemeUseCase.themeState.setValue(theme);
    }
}
