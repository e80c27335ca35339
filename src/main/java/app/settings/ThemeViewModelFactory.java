package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeViewModelFactory {

    public final ObserveThemeUseCase observeThemeUseCase;

    public ThemeViewModelFactory(ObserveThemeUseCase observeThemeUseCase) {
        // A null use case is rejected at construction rather than on use.
        Intrinsics.checkNotNullParameter(observeThemeUseCase, "observeThemeUseCase");
        this.observeThemeUseCase = observeThemeUseCase;
    }
}
