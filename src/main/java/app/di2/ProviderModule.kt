/*
 * Builds each settings member once, on first read and under a lock, and casts the factory's result
 * to the declared type. The first three come from ComponentFactory and the last three from
 * ComponentProvider.
 */
package app.di2

import app.di.ComponentFactory
import app.settings.DebugModeViewModelFactory
import app.settings.ObserveDebugModeUseCase
import app.settings.ObserveSettingsFlowUseCase
import app.settings.ObserveThemeUseCase
import app.settings.ThemeViewModelFactory
import auth.flow.CredentialAuthenticator

/** The local settings: the debug mode, the theme and the settings events. */
object ProviderModule {
    /**
     * If the factory or the cast fails, the lazy keeps no value, so the next read runs the factory
     * again.
     */
    val settingsRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(27)() as CredentialAuthenticator }

    val observeDebugModeUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(28)() as ObserveDebugModeUseCase }

    val setDebugModeUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentFactory(29)() as DebugModeViewModelFactory }

    val observeSettingsFlowUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentProvider(0)() as ObserveSettingsFlowUseCase }

    val observeThemeUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentProvider(1)() as ObserveThemeUseCase }

    val themeViewModelFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentProvider(2)() as ThemeViewModelFactory }
}
